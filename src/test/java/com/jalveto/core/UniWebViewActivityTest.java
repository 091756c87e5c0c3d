/*
 * Holds the helpers other tests use to start the app and read what it sends, and checks the
 * launcher activity itself. launchIntent gets the manifest's launcher entry, build creates that
 * class by name with the intent, and launch runs it up to resumed. messages returns every log line
 * under a tag in order, which is how game messages and lifecycle steps are observed.
 */
package com.jalveto.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UniWebViewActivityTest {
    static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, and build then fails on
        // getComponent.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Builds the launcher activity as Android starts the app, without moving it through its lifecycle. */
    static ActivityController<? extends Activity> build() throws ClassNotFoundException {
        Intent intent = launchIntent();
        // asSubclass fails at once if the launcher entry is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Starts the app as Android does; the activity then makes itself the game's current activity. */
    public static Activity launch() throws ClassNotFoundException {
        // setup runs create, start, postCreate, resume and visible; create is the step that sets
        // UnityPlayer.currentActivity.
        return build().setup().get();
    }

    public static List<String> messages(String tag) {
        // Robolectric clears ShadowLog between tests, so the list holds only this test's lines,
        // and a tag with no lines gives an empty list.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchLogsEachLifecycleStepAndBecomesTheCurrentActivity() throws Exception {
        assertEquals(UniWebViewActivity.class.getName(), launchIntent().getComponent().getClassName());
        ActivityController<? extends Activity> controller = build().create();
        // Checked right after create and before start, to show that creation alone makes the
        // activity current.
        assertSame(controller.get(), UnityPlayer.currentActivity);
        controller.start().resume().pause().stop().restart().destroy();
        // restart is followed by a second onStart, as Android does, so onStart appears twice.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onDestroy"),
                messages("UniWebViewActivity"));
    }

    @Test
    public void manifestDeclaresThePushPermission() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : new String[]{Manifest.permission.C2D_MESSAGE, com.swrve.sdk.push.Manifest.permission.C2D_MESSAGE,
                com.swrve.sdk.unitybridge.Manifest.permission.C2D_MESSAGE, com.swrve.swrvesdkcommon.Manifest.permission.C2D_MESSAGE,
                com.swrve.unity.swrvesdkpushsupport.Manifest.permission.C2D_MESSAGE}) {
            // getPermissionInfo throws NameNotFoundException for an undeclared name, so the test
            // fails unless the manifest defines each of the five permissions.
            assertEquals(name, packageManager.getPermissionInfo(name, 0).name);
        }
    }
}
