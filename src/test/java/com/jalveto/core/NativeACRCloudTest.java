/*
 * Checks the static NativeACRCloud recognizer. start builds an ACRCloudClient and sets it up for
 * local recognition from a database folder. It forwards listener callbacks to the game as
 * messages, which are read back from the log tag "Unity". A construction mock records every client
 * built during a test, in creation order, so calls on each one can be verified. Each test runs
 * after the app's launcher activity starts and ends with a stop.
 */
package com.jalveto.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import com.acrcloud.rec.sdk.ACRCloudClient;
import com.acrcloud.rec.sdk.ACRCloudConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeACRCloudTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MockedConstruction<ACRCloudClient> clients;

    @Before
    public void launch() throws Exception {
        UniWebViewActivityTest.launch();
        // CALLS_REAL_METHODS keeps initWithConfig and the other client methods doing their own
        // work, so start's result still depends on the config and folder rather than on a mock's
        // default false.
        clients = mockConstruction(ACRCloudClient.class, withSettings().defaultAnswer(CALLS_REAL_METHODS));
    }

    @After
    public void stop() {
        // NativeACRCloud keeps its recognizer in static state, so any recognizer a test leaves
        // running is ended here before the next test.
        NativeACRCloud.stop();
        // Closing ends the construction interception; an open one would make the next test's
        // mockConstruction on this thread fail.
        clients.close();
    }

    @Test
    public void startRecognizesLocallyAndForwardsToUnity() {
        String dbPath = folder.getRoot().getPath();
        assertTrue(NativeACRCloud.start(dbPath, "key", "secret"));
        assertTrue(NativeACRCloud.isRunning());
        ArgumentCaptor<ACRCloudConfig> config = ArgumentCaptor.forClass(ACRCloudConfig.class);
        // verify also proves initWithConfig ran exactly once on the first client, and the captor
        // grabs the config that start filled in.
        verify(clients.constructed().get(0)).initWithConfig(config.capture());
        assertEquals(ACRCloudConfig.ACRCloudRecMode.REC_MODE_LOCAL, config.getValue().reqMode);
        assertEquals(dbPath, config.getValue().dbPath);
        // Drives the listener as the SDK would; the JSON goes through unchanged, prefixed by the
        // game object and method name.
        config.getValue().acrcloudListener.onResult("{\"status\":{\"code\":0}}");
        config.getValue().acrcloudListener.onVolumeChanged(0.25);
        assertEquals(Arrays.asList("ACRCloudService.OnResult: {\"status\":{\"code\":0}}", "ACRCloudService.OnVolumeChanged: 0.25"),
                UniWebViewActivityTest.messages("Unity"));
    }

    @Test
    public void aSecondStartStopsTheFirstAndStopEndsTheLast() {
        NativeACRCloud.start(folder.getRoot().getPath(), "key", "secret");
        // A second start while the first runs must cancel and release the first client before the
        // new one takes over.
        NativeACRCloud.start(folder.getRoot().getPath(), "key", "secret");
        ACRCloudClient first = clients.constructed().get(0);
        verify(first).cancel();
        verify(first).release();
        assertTrue(NativeACRCloud.stop());
        verify(clients.constructed().get(1)).release();
        // Only two clients exist, so stop released the second without building another.
        assertEquals(2, clients.constructed().size());
        // With nothing left running, a further stop reports false.
        assertFalse(NativeACRCloud.stop());
        assertFalse(NativeACRCloud.isRunning());
    }

    @Test
    public void startWithoutItsFolderFailsYetRunsUntilStopped() {
        // The folder does not exist, so setup fails and start returns false, yet the recognizer
        // still counts as running until stop clears it.
        assertFalse(NativeACRCloud.start(new File(folder.getRoot(), "missing").getPath(), "key", "secret"));
        assertTrue(NativeACRCloud.isRunning());
        assertTrue(NativeACRCloud.stop());
        assertFalse(NativeACRCloud.isRunning());
    }
}
