package com.jalveto.core;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.jalveto.core.NativePermission.NativePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;

/**
 * The start: Unity can't run here, so this does the game's part. Android (Robolectric) launches the
 * app's launcher activity, then the plug-in is called as the game's C# scripts would call it. Lines
 * tagged "Unity" are what the game receives. Run: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = UniWebViewActivityTest.launch();
        System.out.println("started: " + activity);
        System.out.println("Mute: " + NativeAudio.Mute());
        System.out.println("UnMute: " + NativeAudio.UnMute());

        NativePermission permission = new NativePermission();
        System.out.println("isPermissionGranted: " + permission.isPermissionGranted(activity, Manifest.permission.RECORD_AUDIO));
        permission.grantPermission(activity, Manifest.permission.RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("permission request: " + request + " " + request.getExtras());

        NativeYouTube.launchActivity("VIDEO_ID");
        Intent video = shadowOf(activity).getNextStartedActivity();
        System.out.println("video: " + video + " " + video.getExtras());

        NativeFlurry.init("FLURRY_API_KEY");
        System.out.println("Flurry session active: " + FlurryAgent.isSessionActive());
        NativeFlurry.event("example_event");
        System.out.println("Flurry event sent: example_event");

        System.out.println("ACRCloud start: " + NativeACRCloud.start(Files.createTempDirectory("acrcloud").toString(), "key", "secret"));
        System.out.println("ACRCloud isRunning: " + NativeACRCloud.isRunning());
        System.out.println("ACRCloud stop: " + NativeACRCloud.stop());
    }
}
