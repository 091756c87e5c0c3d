/*
 * Static entry points for permission checks and requests: a check maps the platform result to a
 * boolean, and a request hands its work to a new PermissionGranterFragment that reports through
 * the given callback.
 */
package com.jalveto.core.NativePermission;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class PermissionGranter {
    public static boolean isPermissionGranted(Activity currentActivity, String permissionName) {
        int permission = ContextCompat.checkSelfPermission(currentActivity, permissionName);
        // Any other value throws.
        switch (permission) {
            case PackageManager.PERMISSION_DENIED:
                return false;
            case PackageManager.PERMISSION_GRANTED:
                return true;
            default:
                Log.e("PermissionGranterFrag", "Error. Unknown permission state.");
                throw new RuntimeException(String.format("Error. Unknown permission state %d", permission));
        }
    }

    /**
     * A new fragment is made per call, carrying the names, activity and callback it needs when its
     * results arrive.
     */
    public static void grantPermission(Activity currentActivity, String[] permissionNames, PermissionGranterCallback callback) {
        PermissionGranterFragment frag = new PermissionGranterFragment();
        frag.setPermissions(permissionNames);
        frag.setCurrentActivity(currentActivity);
        frag.setCallback(callback);
        FragmentTransaction transaction = currentActivity.getFragmentManager().beginTransaction();
        // Container id 0 attaches the fragment without a view; commit schedules the add, so the
        // request starts later, from the fragment's onActivityCreated.
        transaction.add(0, frag, PermissionGranterFragment.TAG);
        transaction.commit();
    }
}
