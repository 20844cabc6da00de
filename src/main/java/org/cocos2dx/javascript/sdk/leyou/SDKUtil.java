/*
 * Wraps QdSdk for privacy consent, SDK init, tracking, ads and lifecycle events, and passes reward
 * video events on to PlatformManager. initSDK stores the Activity in the shared static mActivity.
 * Most other methods then use it to run QdSdk calls on the UI thread, so initSDK must be called
 * before them. finishCheck starts QdSdk init through mHandler messages, either straight away for
 * some channels or once the privacy dialog is accepted. Reward video callbacks go through the
 * onRewardAd* methods to callGameFunc, which uses isPlaySP to tell a failure after a start from
 * one before it.
 */
package org.cocos2dx.javascript.sdk.leyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.leyo.sdk.Contants;
import com.leyo.sdk.QdSdk;
import com.leyo.sdk.RewardVideoCallback;
import com.leyo.sdk.floatutils.PrivacyUserSDK;
import com.leyo.sdk.floatutils.listener.PrivacyListener;

import org.cocos2dx.javascript.platform.PlatformManager;

public class SDKUtil {

    private static String TAG = "system.out";
    /**
     * Set by initSDK and read by every method that posts work with runOnUiThread; those methods
     * throw NullPointerException while it is still null.
     */
    private static Activity mActivity;

    /**
     * Message codes for mHandler: SHOW_PP opens the privacy dialog and INIT_SDK initialises QdSdk.
     */
    private static final int SHOW_PP = 0;
    private static final int INIT_SDK = 1;
    private  static final String MSG_REWARD_FINISHED = "ad_reward_finished";
    private  static final String MSG_REWARD_FAILED = "ad_reward_failed";
    /**
     * True from the moment a reward video starts until it closes or fails. It picks which failure
     * code callGameFunc reports.
     */
    private static boolean isPlaySP = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that initialises the SDKUtil
     * class, so SHOW_PP and INIT_SDK are handled on that thread's queue.
     */
    private static Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SHOW_PP:
                    showPP();
                    break;
                case INIT_SDK:
                    // This is the only place QdSdk.init runs. It is reached straight from
                    // finishCheck or after the privacy dialog is accepted.
                    QdSdk.getInstance().init(mActivity);
                    break;
            }
        }
    };

    public static void initSDK(final Activity activity) {
        Log.i(TAG,"------->>>>>>>>initSDK............ ");
        // Only records the Activity; SDK init waits until finishCheck is called.
        mActivity = activity;
    }

    public static void finishCheck() {
        Log.i(TAG,"------->>>>>>>>finishCheck............ ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Channels "ohayoo" and "huawei" skip the privacy dialog and go straight to
                // INIT_SDK. Any other channel value shows the dialog first.
                if(Contants.CHANNEL.equals("ohayoo") || Contants.CHANNEL.equals("huawei")){
                    mHandler.sendEmptyMessage(INIT_SDK);
                }else{
                    mHandler.sendEmptyMessage(SHOW_PP);
                }

            }
        });
    }

    private static void showPP() {
        PrivacyUserSDK.showPrivacyDialog(mActivity, new PrivacyListener() {
            @Override
            public void refused() {
                // Refusing consent closes the Activity and ends the process, so QdSdk is never
                // initialised.
                mActivity.finish();
                System.exit(0);
            }

            @Override
            public void accept() {
                // Init goes through mHandler, the same path the channel check in finishCheck uses.
                mHandler.sendEmptyMessage(INIT_SDK);
            }
        });
    }

    public static void trackingRegister(String idStr){
        Log.i(TAG,"------->>>>>>>>trackingRegister........... ");
        QdSdk.getInstance().trackingRegister();
    }

    public static void trackingLogin() {
        Log.i(TAG,"------->>>>>>>>trackingLogin........... ");
        QdSdk.getInstance().trackingLogin();
    }

    public static void trackingEvent(String adEcpm) {
        QdSdk.getInstance().trackingEvent(adEcpm);
    }

    /**
     * slotId is accepted but not forwarded.
     */
    public static void trackingSetAdShow(String adlocalId, String source, String slotId) {
        QdSdk.getInstance().trackingSetAdShow(adlocalId,source);
    }

    public static void trackingsetAdClick(final String localId, final String adsource) {
        QdSdk.getInstance().trackingsetAdClick(localId, adsource);
    }

    public static void setSuperProperties(String superProperties) {

    }

    public static void trackEvent(final String eventName, final String eventValues) {
        QdSdk.getInstance().trackEvent(eventName, eventValues);
    }

    public static void onExit() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().onExit();
            }
        });
    }

    public static String getChannel() {
        Log.i(TAG,"------->>>>>>>>getChannel........... "+Contants.CHANNEL);
        return Contants.CHANNEL;
    }

    public static void showInterAd() {
        Log.i(TAG,"------->>>>>>>>showInterAd........... ");
        // Ad display calls are posted with runOnUiThread, which runs the task at once when already
        // on the UI thread and queues it otherwise.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().showInterAd();
            }
        });
    }

    public static void showFullVideoAd() {
        Log.i(TAG,"------->>>>>>>>showFullVideoAd........... ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().showFullVideoAd();
            }
        });
    }

    public static void closeFullVideoAd() {
        Log.i(TAG,"------->>>>>>>>closeFullVideoAd........... ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // This close goes through PlatformManager rather than QdSdk.
                PlatformManager.getInstance().closeVideoAd();
            }
        });
    }

    public static void showRewardVideoAd() {
        Log.i(TAG,"------->>>>>>>>showRewardVideoAd........... ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Each SDK event maps to one handler: start goes to onRewardAdBegin with slot id
                // "1", click to onRewardAdClick, complete to onRewardAdClose, and error to
                // onRewardAdFailed. Load is ignored.
                QdSdk.getInstance().showRewardVideoAd(new RewardVideoCallback() {
                    @Override
                    public void videoStart(double ecpm, String adlocalId, String source) {
                        // The ecpm double is narrowed to float before it is logged and tracked,
                        // which can lose precision.
                        onRewardAdBegin((float)ecpm,adlocalId,source,"1");
                    }
                    @Override
                    public void videoLoad() {}
                    @Override
                    public void videoClick(String adlocalId, String source) {
                        onRewardAdClick(adlocalId,source);
                    }
                    @Override
                    public void videoComplete() {
                        onRewardAdClose();
                    }
                    @Override
                    public void videoError(String msg) {
                        onRewardAdFailed();
                    }
                });
            }
        });
    }

    public static void preLoadReward() {
        Log.i(TAG,"------->>>>>>>>SDKUtil preLoadReward............ ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().preLoadReward();
            }
        });

    }


    /**
     * 激励视频回调完成
     */
    public static void onRewardAdFinished() {
        Log.i(TAG,"------->>>>>>>>onRewardAdFinished........... ");
        // callGameFunc takes no action for "true", so this method only logs.
        callGameFunc("true");
    }

    /**
     * 激励视频回调失败
     */
    public static void onRewardAdFailed() {
        Log.i(TAG,"------->>>>>>>>onRewardAdFailed........... ");
        callGameFunc("false");
    }

    /**
     * 开始播放的时候调用的java 层的回调
     */
    public static void onRewardAdBegin(float ecpmPrice, String adlocalId, String source,String slotId) {
        Log.i(TAG,"------->>>>>>>>onRewardAdBegin...........ecpm: "+ecpmPrice);
        // Set before the tracking calls, so any error reported after this point counts as a
        // failure after start.
        isPlaySP = true;
        trackingSetAdShow(adlocalId,source,slotId);
        // Worked example: an ecpm of 12.5 sends "ad_ecpm|view_ecpm:12.5:4".
        PlatformManager.track("ad_ecpm|view_ecpm:"+ecpmPrice+":4");
        PlatformManager.getInstance().ecpmValue(ecpmPrice);
        callGameFunc("begin");
    }

    /** 激励视频播放关闭时调用的java 层的回调
     */
    public static void onRewardAdClose() {
        Log.i(TAG,"------->>>>>>>>onRewardAdClose........... ");
        // Through callGameFunc this clears isPlaySP and calls spComplete.
        callGameFunc("close");
    }

    /** 激励视频点击时调用的java 层的回调
     */
    public static void onRewardAdClick(String adlocalId,String source) {
        Log.i(TAG,"------->>>>>>>>onRewardAdClick........... ");
        // Sends a fixed tap event string, then passes the ad id and source to QdSdk click
        // tracking.
        PlatformManager.track("tap_ad|view_reason:1:2");
        trackingsetAdClick(adlocalId,source);
        callGameFunc("click");
    }

    /**
     * "false" reports "1000|1000" if a video began and has not closed or failed, otherwise
     * "1000|2000".
     * "begin" and "close" notify PlatformManager. "true", "click" and any other name do nothing
     * here. "close" and "false" clear isPlaySP, so only the first failure after a start reports 1000.
     */
    private static void callGameFunc(String funcName) {
        // Traced example: videoError before videoStart gives "1000|2000". videoStart then
        // videoError gives "1000|1000", and a second error after that gives "1000|2000" because
        // the flag was cleared.
        if(funcName.equals("false")){
            if(isPlaySP){
                isPlaySP = false;
                Log.e("ldSPFail","1000");
                PlatformManager.getInstance().ldSPFail("1000|1000");
            }else{
                Log.e("ldSPFail","2000");
                PlatformManager.getInstance().ldSPFail("1000|2000");
            }

        }else if(!funcName.equals("true")){
            if(funcName.equals("begin")){
                PlatformManager.getInstance().beginPlaySP();
            }else if(funcName.equals("close")){
                isPlaySP = false;
                PlatformManager.getInstance().spComplete();
            }
        }

    }

    public static void showOpenVideo() {
        Log.i(TAG,"------->>>>>>>>showOpenVideo........... ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().showSplash(true);
            }
        });
    }

    public static void showBanner() {
        Log.i(TAG,"------->>>>>>>>showBanner........... ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().showBanner();
            }
        });
    }

    public static void closeBanner() {
        Log.i(TAG,"------->>>>>>>>closeBanner........... ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().closeBanner();
            }
        });
    }

    public static void openPrivacyView() {
        Log.i(TAG,"------->>>>>>>>openPrivacyView............ ");
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                QdSdk.getInstance().openPrivacyView();
            }
        });
    }

    /**
     * The lifecycle and activity-result calls run on the caller's thread and do not read
     * mActivity, so they do not depend on initSDK having run.
     */
    public static void onResume() {
        QdSdk.getInstance().onResume();
    }
    public static void onPause() {
        QdSdk.getInstance().onPause();
    }
    public static void onStop() {
        QdSdk.getInstance().onStop();
    }
    public static void onDestroy() {
        QdSdk.getInstance().onDestroy();
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        QdSdk.getInstance().onActivityResult(requestCode,resultCode,data);
    }

}
