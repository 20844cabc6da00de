package org.cocos2dx.javascript.platform;

import org.cocos2dx.javascript.sdk.leyou.LeyouManager;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Tells the game's JavaScript what happened to an ad, and hands tracking events on to the SDK.
 */
public class PlatformManager {

    private static PlatformManager _instance = null;

    public static PlatformManager getInstance() {
        if(null == _instance){
            _instance = new PlatformManager();
        }
        return _instance;
    }

    /**
     * "name|values": the part before the first '|' is the event name, the rest its values.
     */
    public static void track(String event) {
        String[] parts = event.split("\\|", 2);
        LeyouManager.getInstance().trackEvent(parts[0], parts.length > 1 ? parts[1] : "");
    }

    public void ecpmValue(float ecpm) {
        emit("ecpmValue", String.valueOf(ecpm));
    }

    public void beginPlaySP() {
        emit("beginPlaySP", null);
    }

    public void spComplete() {
        emit("spComplete", null);
    }

    public void ldSPFail(String code) {
        emit("ldSPFail", code);
    }

    public void closeVideoAd() {
        emit("closeVideoAd", null);
    }

    //JS 只能在 GL 线程执行
    private void emit(String name, String value) {
        final String script = "cc.game.emit(\"" + name + "\"" + (value == null ? "" : ", \"" + value + "\"") + ")";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
