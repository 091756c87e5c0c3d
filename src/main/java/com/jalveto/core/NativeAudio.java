package com.jalveto.core;

import android.content.Context;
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
     * The return value tells whether the music stream actually reached the target volume.
     */
    private static boolean setMute(boolean isMute) {
        AudioManager mgr = (AudioManager) UnityPlayer.currentActivity.getSystemService(Context.AUDIO_SERVICE);
        if (!Muted) {
            LastVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        Muted = isMute;
        if (isMute) {
            mgr.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else {
            mgr.setStreamVolume(AudioManager.STREAM_MUSIC, LastVolume, 0);
        }
        return mgr.getStreamVolume(AudioManager.STREAM_MUSIC) == (isMute ? 0 : LastVolume);
    }
}
