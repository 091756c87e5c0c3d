/*
 * Receives per-permission results of a request, or notice that a request was cancelled.
 */
package com.jalveto.core.NativePermission;

public interface PermissionGranterCallback {
    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission, boolean suppressed);

    void onRequestCancelled();
}
