/*
 * Extends the UniWebView Android plugin activity only to log lifecycle transitions: each override
 * calls the superclass first, then logs its event name under the UniWebViewActivity tag, so the
 * plugin's own behaviour is unchanged.
 */
package com.jalveto.core;

import android.os.Bundle;
import android.util.Log;

import com.onevcat.uniwebview.AndroidPlugin;

public class UniWebViewActivity extends AndroidPlugin {
    private static final String TAG = "UniWebViewActivity";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    /**
     * Logging after super means the message appears only if the superclass call returns without
     * throwing.
     */
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
    }

    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart");
    }

    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }
}
