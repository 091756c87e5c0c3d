package com.jalveto.core;

import android.media.AudioManager;

import com.unity3d.player.UnityPlayer;

public abstract class NativeAudio {
    /**
     * This is the music volume saved by the first Mute since the last UnMute. UnMute restores it;
     * while the music isn't muted, each call saves the current volume first.
     */
    private static int LastVolume;
    private static boolean Muted;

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
        if (!Muted) {
            LastVolume = mgr.getStreamVolume(3);
        }
        Muted = isMute;
        if (isMute) {
            mgr.setStreamVolume(3, 0, 0);
        } else {
            mgr.setStreamVolume(3, LastVolume, 0);
        }
        return mgr.getStreamVolume(3) == (isMute ? 0 : LastVolume);
    }
}
