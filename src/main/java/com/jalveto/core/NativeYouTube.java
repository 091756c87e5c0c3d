/*
 * Opens a video by id in the standalone YouTube player activity, starting at 0 ms with autoplay on
 * and lightbox mode off.
 */
package com.jalveto.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.unity3d.player.UnityPlayer;

public abstract class NativeYouTube {
    public static void launchActivity(String videoid) {
        Activity currentActivity = UnityPlayer.currentActivity;
        Intent intent = YouTubeStandalonePlayer.createVideoIntent(currentActivity, "YOUR_YOUTUBE_API_KEY", videoid, 0, true, false);
        currentActivity.startActivity(intent);
    }
}
