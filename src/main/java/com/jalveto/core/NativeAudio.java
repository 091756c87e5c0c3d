package com.jalveto.core;

import android.media.AudioManager;

import com.unity3d.player.UnityPlayer;

public abstract class NativeAudio {
    /**
     * This is the music volume saved by the last Mute. UnMute restores it, and it is 0 if Mute
     * never ran.
     */
    private static int LastVolume;

    public static boolean Mute() {
        return setMute(true);
    }

    public static boolean UnMute() {
        return setMute(false);
    }

    /**
     * Stream 3 is the music stream. The return value tells whether the stream actually reached the
     * target volume.
     */
    private static boolean setMute(boolean isMute) {
        AudioManager mgr = (AudioManager) UnityPlayer.currentActivity.getSystemService("audio");
        if (isMute) {
            LastVolume = mgr.getStreamVolume(3);
            mgr.setStreamVolume(3, 0, 0);
        } else {
            mgr.setStreamVolume(3, LastVolume, 0);
        }
        return mgr.getStreamVolume(3) == (isMute ? 0 : LastVolume);
    }
}
