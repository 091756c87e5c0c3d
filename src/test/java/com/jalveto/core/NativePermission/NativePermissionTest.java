/*
 * Checks NativePermission against Robolectric's permission and activity shadows.
 * isPermissionGranted follows the app's grants. grantPermissions asks through a
 * PermissionGranterFragment, which starts the system request, relays the answer to the game as one
 * JSON message per permission and then removes itself. requestAndAnswer drives that round trip. It
 * idles the main looper so the fragment's queued work runs before and after the answer.
 */
package com.jalveto.core.NativePermission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.jalveto.core.UniWebViewActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NativePermissionTest {
    private final NativePermission nativePermission = new NativePermission();
    private Activity activity;

    @Before
    public void launch() throws Exception {
        activity = UniWebViewActivityTest.launch();
    }

    @Test
    public void isPermissionGrantedFollowsTheAppsGrants() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(nativePermission.isPermissionGranted(activity, CAMERA));
        shadowOf(activity.getApplication()).denyPermissions(CAMERA);
        assertFalse(nativePermission.isPermissionGranted(activity, CAMERA));
    }

    /** Asks for both permissions through the fragment and answers the request with the given result. */
    private void requestAndAnswer(Intent result) {
        nativePermission.grantPermissions(activity, new String[]{CAMERA, RECORD_AUDIO});
        // Fragment transactions run later on the main looper, so the request has not been started
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{CAMERA, RECORD_AUDIO}, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // This stands in for the user's answer; the fragment reads the permission names and
        // results from the data intent.
        shadow.receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        // After answering, the fragment must no longer be found under its tag.
        assertNull(activity.getFragmentManager().findFragmentByTag(PermissionGranterFragment.TAG));
    }

    @Test
    public void eachResultReachesUnityAsJson() {
        requestAndAnswer(new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA, RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        // Results pair with names by index. Each message holds the permission, the result
        // constant's name rather than its number, and a suppressed flag, which is true here for
        // the denied permission.
        assertEquals(Arrays.asList(
                "NativePermission.permissionRequestCallbackInternal: {\"permission\":\"android.permission.CAMERA\",\"grantResult\":\"PERMISSION_GRANTED\",\"suppressed\":false}",
                "NativePermission.permissionRequestCallbackInternal: {\"permission\":\"android.permission.RECORD_AUDIO\",\"grantResult\":\"PERMISSION_DENIED\",\"suppressed\":true}"),
                UniWebViewActivityTest.messages("Unity"));
    }

    @Test
    public void anEmptyResultIsACancellationThatUnityDoesNotHear() {
        // A null result carries no names or results, so no per-permission message is sent and only
        // a cancellation is logged.
        requestAndAnswer(null);
        assertEquals(Collections.emptyList(), UniWebViewActivityTest.messages("Unity"));
        assertEquals(Collections.singletonList("onRequestCancelled"), UniWebViewActivityTest.messages("NativePermission"));
    }
}
