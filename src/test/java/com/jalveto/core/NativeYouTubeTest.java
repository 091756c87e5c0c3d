/*
 * Checks that NativeYouTube.launchActivity starts a player intent from the launched activity. The
 * intent carries the given video id, the built-in developer key, a start time of 0, autoplay on
 * and lightbox mode off.
 */
package com.jalveto.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeYouTubeTest {
    @Test
    public void launchActivityStartsThePlayerForTheVideo() throws Exception {
        Activity activity = UniWebViewActivityTest.launch();
        NativeYouTube.launchActivity("some id");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("some id", intent.getStringExtra("video_id"));
        assertEquals("YOUR_YOUTUBE_API_KEY", intent.getStringExtra("developer_key"));
        // The default of -1 makes the check prove that the extra is present and equal to 0.
        assertEquals(0, intent.getIntExtra("start_time_millis", -1));
        assertTrue(intent.getBooleanExtra("autoplay", false));
        // A default of true makes this fail if the extra is missing, not only if it is true.
        assertFalse(intent.getBooleanExtra("lightbox_mode", true));
    }
}
