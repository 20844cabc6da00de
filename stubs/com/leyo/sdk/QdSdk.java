// Stand-in for the Leyou ad and tracking SDK, which can't be had here: each call only logs its
// name and arguments under the tag "QdSdk". No ad is shown and nothing is sent.
package com.leyo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class QdSdk {

    private static QdSdk _instance = null;

    /**
     * The callback of the last showRewardVideoAd; whoever plays the ad network fires it.
     */
    public RewardVideoCallback rewardVideoCallback;

    public static QdSdk getInstance() {
        if(null == _instance){
            _instance = new QdSdk();
        }
        return _instance;
    }

    private void log(String name, Object... args) {
        StringBuilder line = new StringBuilder(name);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        Log.i("QdSdk", line.toString());
    }

    public void init(Activity activity) { log("init", activity.getClass().getSimpleName()); }
    public void trackingRegister() { log("trackingRegister"); }
    public void trackingLogin() { log("trackingLogin"); }
    public void trackingEvent(String adEcpm) { log("trackingEvent", adEcpm); }
    public void trackingSetAdShow(String adlocalId, String source) { log("trackingSetAdShow", adlocalId, source); }
    public void trackingsetAdClick(String localId, String adsource) { log("trackingsetAdClick", localId, adsource); }
    public void trackEvent(String eventName, String eventValues) { log("trackEvent", eventName, eventValues); }
    public void showInterAd() { log("showInterAd"); }
    public void showFullVideoAd() { log("showFullVideoAd"); }

    public void showRewardVideoAd(RewardVideoCallback callback) {
        rewardVideoCallback = callback;
        log("showRewardVideoAd");
    }

    public void preLoadReward() { log("preLoadReward"); }
    public void showSplash(boolean show) { log("showSplash", show); }
    public void showBanner() { log("showBanner"); }
    public void closeBanner() { log("closeBanner"); }
    public void openPrivacyView() { log("openPrivacyView"); }
    public void onExit() { log("onExit"); }
    public void onResume() { log("onResume"); }
    public void onPause() { log("onPause"); }
    public void onStop() { log("onStop"); }
    public void onDestroy() { log("onDestroy"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode);
    }
}
