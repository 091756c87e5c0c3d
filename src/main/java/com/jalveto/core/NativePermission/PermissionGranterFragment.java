/*
 * Headless fragment that runs one runtime permission request: once attached it requests the stored
 * permissions, then turns the result into callback calls and removes itself. The three setters
 * must be called before it is added, because onActivityCreated and onRequestPermissionsResult read
 * those fields.
 */
package com.jalveto.core.NativePermission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public class PermissionGranterFragment extends Fragment {
    public static final String TAG = "PermissionGranterFragment";
    public static final int PERMISSION_REQUEST_CODE = 123501495;
    private PermissionGranterCallback callback;
    private String[] permissions;
    private Activity currentActivity;

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setCallback(PermissionGranterCallback callback) {
        this.callback = callback;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Below API 23 (M) no request is made, so no callback fires and the fragment stays
        // attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(this.permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored and leave the fragment in place.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array means the request was interrupted; cancel is reported and
                // the fragment is still removed below.
                if (grantResults.length <= 0) {
                    Log.w("PermissionGranterFragme", "Permission request was cancelled.");
                    this.callback.onRequestCancelled();
                } else {
                    // There is one callback per permission in request order.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            this.callback.onPermissionGranted(permissions[i]);
                        } else {
                            String permissionName = permissions[i];
                            // No rationale to show means the user chose not to be asked again
                            this.callback.onPermissionDenied(permissionName, !this.currentActivity.shouldShowRequestPermissionRationale(permissionName));
                        }
                    }
                }
                // Removal runs after all callbacks, whether the request was cancelled or answered,
                // so each fragment serves one request.
                FragmentTransaction transaction = this.currentActivity.getFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commit();
                return;
            default:
                return;
        }
    }
}
