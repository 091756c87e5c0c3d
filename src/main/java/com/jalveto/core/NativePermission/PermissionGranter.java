package com.jalveto.core.NativePermission;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class PermissionGranter {
    public static boolean isPermissionGranted(Activity currentActivity, String permissionName) {
        boolean isGranted;
        int permission = ContextCompat.checkSelfPermission(currentActivity, permissionName);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Any other value throws.
        switch (permission) {
            case -1:
                isGranted = false;
                break;
            case 0:
                isGranted = true;
                break;
            default:
                Log.e("PermissionGranterFrag", "Error. Unknown permission state.");
                throw new RuntimeException(String.format("Error. Unknown permission state %d", Integer.valueOf(permission)));
        }
        return isGranted;
    }

    /**
     * Adds a fragment with no view (container id 0) that makes the request, reports each result to
     * callback, and then removes itself.
     */
    public static void grantPermission(Activity currentActivity, String[] permissionNames, PermissionGranterCallback callback) {
        PermissionGranterFragment frag = new PermissionGranterFragment();
        frag.setPermissions(permissionNames);
        frag.setCurrentActivity(currentActivity);
        frag.setCallback(callback);
        FragmentTransaction transaction = currentActivity.getFragmentManager().beginTransaction();
        transaction.add(0, frag, "PermissionGranterFragment");
        transaction.commit();
    }
}
