/*
 * Each test sets the static Contants.CHANNEL, then creates and resumes AppActivity through
 * Robolectric and idles the main looper. It then drives LeyouManager, SDKUtil or the stored reward
 * video callback. Finally it compares, in order, what the stubs logged: SDK calls under the tag
 * "QdSdk" and JavaScript for the game under "evalString". The tests expect huawei to start the SDK
 * at once and other channels to wait for the privacy dialog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.leyo.sdk.Contants;
import com.leyo.sdk.QdSdk;
import com.leyo.sdk.RewardVideoCallback;

import org.cocos2dx.javascript.sdk.leyou.LeyouManager;
import org.cocos2dx.javascript.sdk.leyou.SDKUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test starts AppActivity as Android does and reads what the stand-ins logged.
 */
@RunWith(RobolectricTestRunner.class)
public class LeyouBridgeTest {

    /**
     * JUnit builds a new instance for each test, so this holds the channel from before the test
     * changed it: the leyo.channel property, or "leyou" when it is unset.
     */
    private final String channel = Contants.CHANNEL;

    /**
     * CHANNEL is a mutable static that stays set after the test ends, so without this one test's
     * channel would leak into the next.
     */
    @After
    public void restoreChannel() {
        Contants.CHANNEL = channel;
    }

    private static ActivityController<AppActivity> start(String channel) {
        // Must be set before buildActivity, since the activity is only created inside setup().
        Contants.CHANNEL = channel;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Runs any tasks posted to the main looper during startup, so the logs are complete before
        // the caller inspects them.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> sdkCallsAfterStart() {
        List<String> calls = logs("QdSdk");
        // Keeps only the calls after "init AppActivity", so startup calls don't count; if init was
        // never logged, indexOf gives -1 and the sublist starts at 0, keeping every call.
        return calls.subList(calls.indexOf("init AppActivity") + 1, calls.size());
    }

    /**
     * Builds the script exactly as PlatformManager.emit does, e.g. emit("\"beginPlaySP\"") gives
     * cc.game.emit("beginPlaySP").
     */
    private static String emit(String args) {
        return "cc.game.emit(" + args + ")";
    }

    @Test
    public void otherChannelsStartQdSdkOnlyAfterPrivacyIsAccepted() {
        start("leyou");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(logs("QdSdk").contains("init AppActivity"));

        // The positive button calls the listener's accept; the looper is then idled so any work it
        // posted runs before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logs("QdSdk").contains("init AppActivity"));
    }

    @Test
    public void huaweiStartsQdSdkWithoutPrivacyDialog() {
        start("huawei");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logs("QdSdk").contains("init AppActivity"));
    }

    @Test
    public void getChannelReturnsTheConfiguredChannel() {
        start("ohayoo");
        assertEquals("ohayoo", LeyouManager.getInstance().getChannel());
    }

    @Test
    public void trackingReachesQdSdk() {
        start("huawei");
        // The stub's trackingRegister takes no argument, so "player1" appears nowhere in the
        // expected list.
        LeyouManager.getInstance().trackingRegister("player1");
        LeyouManager.getInstance().trackingLogin();
        LeyouManager.getInstance().trackingEvent("12.5");
        LeyouManager.getInstance().trackEvent("level_up", "level:3");
        assertEquals(Arrays.asList("trackingRegister", "trackingLogin", "trackingEvent 12.5",
                "trackEvent level_up level:3"), sdkCallsAfterStart());
    }

    @Test
    public void rewardVideoTracksAndTellsTheGame() {
        start("huawei");
        LeyouManager.getInstance().showRewardVideoAd();
        // The stub keeps the callback passed to showRewardVideoAd, so the test fires its events
        // directly in place of an ad network.
        RewardVideoCallback callback = QdSdk.getInstance().rewardVideoCallback;
        callback.videoError("no fill");
        callback.videoStart(12.5, "slot7", "gdt");
        callback.videoClick("slot7", "gdt");
        callback.videoError("broken");
        callback.videoError("no fill");
        callback.videoStart(12.5, "slot7", "gdt");
        callback.videoComplete();
        callback.videoError("no fill");

        // Only videoStart and videoClick are expected to reach the SDK; errors and completion show
        // up only as game events.
        assertEquals(Arrays.asList("showRewardVideoAd", "trackingSetAdShow slot7 gdt",
                "trackEvent ad_ecpm view_ecpm:12.5:4", "trackEvent tap_ad view_reason:1:2",
                "trackingsetAdClick slot7 gdt", "trackingSetAdShow slot7 gdt",
                "trackEvent ad_ecpm view_ecpm:12.5:4"), sdkCallsAfterStart());
        // Traced in call order: "no fill" is expected as 1000|2000 both before and after a start,
        // "broken" as 1000|1000, and videoStart as ecpmValue followed by beginPlaySP. The
        // runOnGLThread stub runs at once, so this order is the call order.
        assertEquals(Arrays.asList(emit("\"ldSPFail\", \"1000|2000\""), emit("\"ecpmValue\", \"12.5\""),
                emit("\"beginPlaySP\""), emit("\"ldSPFail\", \"1000|1000\""), emit("\"ldSPFail\", \"1000|2000\""),
                emit("\"ecpmValue\", \"12.5\""), emit("\"beginPlaySP\""), emit("\"spComplete\""),
                emit("\"ldSPFail\", \"1000|2000\"")), logs("evalString"));
    }

    @Test
    public void adsAndExitReachQdSdk() {
        start("huawei");
        LeyouManager.getInstance().showInterAd();
        LeyouManager.getInstance().showFullVideoAd();
        LeyouManager.getInstance().showOpenVideo();
        LeyouManager.getInstance().showBanner();
        LeyouManager.getInstance().closeBanner();
        SDKUtil.preLoadReward();
        SDKUtil.openPrivacyView();
        LeyouManager.getInstance().onExit();
        // showOpenVideo is expected to reach the SDK as showSplash with true.
        assertEquals(Arrays.asList("showInterAd", "showFullVideoAd", "showSplash true", "showBanner",
                "closeBanner", "preLoadReward", "openPrivacyView", "onExit"), sdkCallsAfterStart());
    }

    @Test
    public void closingTheFullVideoTellsTheGame() {
        start("huawei");
        SDKUtil.closeFullVideoAd();
        assertEquals(Arrays.asList(emit("\"closeVideoAd\"")), logs("evalString"));
    }

    @Test
    public void lifecycleAndResultsReachQdSdk() {
        ActivityController<AppActivity> controller = start("huawei");
        // Checked against the whole log, since the list after start is expected not to contain
        // onResume.
        assertTrue(logs("QdSdk").contains("onResume"));
        // Called directly; RESULT_OK is -1, which is why the expected line ends in "-1".
        controller.get().onActivityResult(7, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onActivityResult 7 -1", "onPause", "onStop", "onDestroy"),
                sdkCallsAfterStart());
    }
}
