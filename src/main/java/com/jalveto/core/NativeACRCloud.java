/*
 * Bridges local audio recognition to Unity: start builds a config and a client kept in one static
 * field, and the listener forwards each result and volume change as a message to a named Unity
 * object. start tears down any stored client first, so at most one is kept at a time; stop and
 * isRunning work only from that field.
 */
package com.jalveto.core;

import android.util.Log;

import com.acrcloud.rec.sdk.ACRCloudClient;
import com.acrcloud.rec.sdk.ACRCloudConfig;
import com.acrcloud.rec.sdk.IACRCloudListener;
import com.unity3d.player.UnityPlayer;

public abstract class NativeACRCloud {
    private static final String RESULT_CALLBACK_METHOD = "OnResult";
    private static final String VOLUME_CALLBACK_METHOD = "OnVolumeChanged";
    private static final String CALLBACK_OBJECT = "ACRCloudService";
    private static String TAG = "NativeACRCloud";
    private static ACRCloudClient _client;

    private static class NativeACRCloudHandler implements IACRCloudListener {
        public void onResult(String result) {
            Log.i(TAG, result);
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, RESULT_CALLBACK_METHOD, result);
        }

        public void onVolumeChanged(double volume) {
            // The volume is sent as text by string concatenation, e.g. 0.5 becomes "0.5".
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, VOLUME_CALLBACK_METHOD, "" + volume);
        }
    }

    public static boolean start(String dbPath, String accessKey, String accessSecret) {
        if (isRunning()) {
            stop();
        }
        ACRCloudConfig cloudConfig = new ACRCloudConfig();
        cloudConfig.acrcloudListener = new NativeACRCloudHandler();
        cloudConfig.context = UnityPlayer.currentActivity;
        cloudConfig.dbPath = dbPath;
        cloudConfig.host = dbPath;
        cloudConfig.accessKey = accessKey;
        cloudConfig.accessSecret = accessSecret;
        cloudConfig.reqMode = ACRCloudConfig.ACRCloudRecMode.REC_MODE_LOCAL;
        _client = new ACRCloudClient();
        // Short-circuit: if init fails, recognition is not started, but the client stays stored
        // either way, so isRunning reports true until stop.
        return _client.initWithConfig(cloudConfig) && _client.startRecognize();
    }

    /**
     * Returns false when no client is stored.
     */
    public static boolean stop() {
        if (isRunning()) {
            _client.cancel();
            _client.release();
            _client = null;
            return true;
        }
        return false;
    }

    public static boolean isRunning() {
        return _client != null;
    }
}
