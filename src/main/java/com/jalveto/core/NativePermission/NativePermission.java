/*
 * Lets Unity check and request Android runtime permissions and reports each outcome back as JSON.
 * Requests go through PermissionGranter with this object as the callback; the fragment then calls
 * onPermissionGranted or onPermissionDenied once per permission, and each sends a message to the
 * NativePermission object's permissionRequestCallbackInternal method. Cancelled requests are only
 * logged, so Unity gets no message for them.
 */
package com.jalveto.core.NativePermission;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class NativePermission implements PermissionGranterCallback {
    private static final String PERMISSION_GRANTED = "PERMISSION_GRANTED";
    private static final String PERMISSION_DENIED = "PERMISSION_DENIED";
    private static final String UNITY_CALLBACK_GAMEOBJECT_NAME = "NativePermission";
    private static final String UNITY_CALLBACK_METHOD_NAME = "permissionRequestCallbackInternal";
    private static final String TAG = "NativePermission";

    public boolean isPermissionGranted(Activity currentActivity, String permissionName) {
        return PermissionGranter.isPermissionGranted(currentActivity, permissionName);
    }

    public void grantPermission(Activity currentActivity, String permissionName) {
        // Wraps the single name in a one-element array so both entry points share one request
        // path.
        PermissionGranter.grantPermission(currentActivity, new String[]{permissionName}, this);
    }

    public void grantPermissions(Activity currentActivity, String[] permissionNames) {
        PermissionGranter.grantPermission(currentActivity, permissionNames, this);
    }

    @Override
    public void onPermissionGranted(String permissionName) {
        Log.d(TAG, "onPermissionGranted");
        // Granted results always report suppressed as false.
        UnityPlayer.UnitySendMessage(UNITY_CALLBACK_GAMEOBJECT_NAME, UNITY_CALLBACK_METHOD_NAME, getJson(permissionName, PERMISSION_GRANTED, false));
    }

    @Override
    public void onPermissionDenied(String permissionName, boolean dontShowAskAgain) {
        Log.d(TAG, "onPermissionDenied");
        if (dontShowAskAgain) {
            Log.d("NativeSuppresed", "Is Suppressed");
        } else {
            Log.d("NativeSuppressed", "Is not suppressed");
        }
        // suppressed is true when the denial came with no rationale to show.
        UnityPlayer.UnitySendMessage(UNITY_CALLBACK_GAMEOBJECT_NAME, UNITY_CALLBACK_METHOD_NAME, getJson(permissionName, PERMISSION_DENIED, dontShowAskAgain));
    }

    @Override
    public void onRequestCancelled() {
        Log.d(TAG, "onRequestCancelled");
    }

    /**
     * Builds e.g. {"permission":name,"grantResult":"PERMISSION_DENIED","suppressed":true}; a JSON
     * failure is logged and rethrown unchecked, so no Unity message is sent.
     */
    private String getJson(String permissionName, String grantResult, boolean dontShowAskAgain) {
        try {
            JSONObject json = new JSONObject();
            json.put("permission", permissionName);
            json.put("grantResult", grantResult);
            json.put("suppressed", dontShowAskAgain);
            return json.toString();
        } catch (JSONException e) {
            Log.e(TAG, "Could not create proper JSON response for Unity side");
            throw new RuntimeException("Could not create proper JSON response for Unity side", e);
        }
    }
}
