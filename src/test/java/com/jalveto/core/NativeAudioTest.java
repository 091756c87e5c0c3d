/*
 * Checks that NativeAudio.Mute and UnMute act on the music-stream volume of the launched app's
 * AudioManager: mute drops it to zero and unmute brings back the earlier level.
 */
package com.jalveto.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAudioTest {
    @Test
    public void muteSilencesTheMusicAndUnMuteRestoresIt() throws Exception {
        AudioManager audio = (AudioManager) UniWebViewActivityTest.launch().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        assertTrue(NativeAudio.Mute());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(NativeAudio.UnMute());
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void unMuteAloneOrAfterTwoMutesKeepsTheUsersVolume() throws Exception {
        AudioManager audio = (AudioManager) UniWebViewActivityTest.launch().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // With no earlier mute, unmute leaves the current level of 5 as it is.
        assertTrue(NativeAudio.UnMute());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        NativeAudio.Mute();
        // The second mute finds the volume already 0; unmute still restores 5, so the saved level
        // comes from the first mute only.
        NativeAudio.Mute();
        assertTrue(NativeAudio.UnMute());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
