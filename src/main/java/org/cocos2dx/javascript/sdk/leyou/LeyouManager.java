/*
 * Keeps one shared instance that passes the game's calls to the static methods of SDKUtil. These
 * calls cover setup, event tracking, ads, exit and channel lookup, and some ad calls are logged on
 * the way. The only state held here is the Activity given to initSDK, which is handed on to
 * SDKUtil.
 */
package org.cocos2dx.javascript.sdk.leyou;

import android.app.Activity;
import android.util.Log;

/**
 * Leyou SDK 接入入口 管理类
 */
public class LeyouManager {


    private static LeyouManager _instance = null;

    private Activity m_activity = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LeyouManager getInstance() {
        if(null == _instance){
            _instance = new LeyouManager();
        }
        return _instance;
    }


    //初始化sdk
    public void initSDK(Activity activity) {
        // SDKUtil only stores the Activity here and does not initialise QdSdk. The ad and exit
        // calls below still need this call first, because SDKUtil runs them on this Activity's UI
        // thread.
        this.m_activity = activity;
        SDKUtil.initSDK(m_activity);
    }

    //注册埋点
    public void trackingRegister(String nameStr) {
        SDKUtil.trackingRegister(nameStr);
    }

    //登录埋点
    public void trackingLogin() {
        SDKUtil.trackingLogin();
    }

    public void trackingEvent(String adEcpm) {
        SDKUtil.trackingEvent(adEcpm);
    }

    public void trackEvent(final String eventName, final String eventValues) {
        SDKUtil.trackEvent(eventName, eventValues);
    }

    public void showRewardVideoAd() {
        SDKUtil.showRewardVideoAd();
    }

    public void showInterAd() {
        Log.i("LMshowInterAd","------->>>>>>>>LMshowInterAd........... ");
        SDKUtil.showInterAd();
    }

    public void showOpenVideo() {
        Log.i("LMshowOpenVideo","------->>>>>>>>LMshowOpenVideo........... ");
        SDKUtil.showOpenVideo();
    }

    public void closeBanner() {
        Log.i("LMcloseBanner","------->>>>>>>>LMcloseBanner........... ");
        SDKUtil.closeBanner();
    }

    public void showBanner() {
        Log.i("LMshowBanner","------->>>>>>>>LMshowBanner........... ");
        SDKUtil.showBanner();
    }

    public void showFullVideoAd() {
        SDKUtil.showFullVideoAd();
    }

    public void onExit() {
        SDKUtil.onExit();
    }

    public String getChannel() {
        // The value comes from Contants.CHANNEL through SDKUtil and is logged at error level
        // before it is returned.
        String data = SDKUtil.getChannel();
        Log.e("getChannel is", data);
        return data;
    }

    public void onRewardVideoCallback(String ext){

    }
}
