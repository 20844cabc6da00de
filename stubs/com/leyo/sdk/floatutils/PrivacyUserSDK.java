// Stand-in for the Leyou SDK's privacy dialog: a plain dialog that can't be cancelled, whose two
// buttons answer the listener.
package com.leyo.sdk.floatutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.leyo.sdk.floatutils.listener.PrivacyListener;

public class PrivacyUserSDK {

    public static void showPrivacyDialog(Activity activity, final PrivacyListener listener) {
        Log.i("PrivacyUserSDK", "showPrivacyDialog");
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy")
                .setMessage("Accept the privacy policy to play.")
                .setCancelable(false)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.accept();
                    }
                })
                .setNegativeButton("Refuse", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.refused();
                    }
                })
                .show();
    }
}
