/*
 * Builds the SDK's state when the activity is created and then forwards every later lifecycle step
 * and activity result to the static SDKUtil methods, each after the superclass call; the activity
 * itself holds no fields.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.sdk.leyou.LeyouManager;
import org.cocos2dx.javascript.sdk.leyou.SDKUtil;

/**
 * The activity Android launches: starts the Leyou SDK and hands the lifecycle on to it.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException if onCreate skips super, and running it first
        // means initSDK receives an activity that is already set up.
        super.onCreate(savedInstanceState);
        LeyouManager.getInstance().initSDK(this);
        // Runs only after initSDK has been handed this activity.
        SDKUtil.finishCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKUtil.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKUtil.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKUtil.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded unfiltered, with the result code as Android gave it
        // (RESULT_OK arrives as -1).
        SDKUtil.onActivityResult(requestCode, resultCode, data);
    }
}
