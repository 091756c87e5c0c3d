/*
 * Checks NativeFlurry's static pass-throughs to FlurryAgent. init with a launched app opens a real
 * session. Each user-id, event and timed-event call reaches the agent with its name, and its
 * trailing key/value arguments become a parameter map.
 */
package com.jalveto.core;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockStatic;

import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeFlurryTest {
    @Test
    public void initStartsAFlurrySession() throws Exception {
        UniWebViewActivityTest.launch();
        NativeFlurry.init("FLURRY_API_KEY");
        assertTrue(FlurryAgent.isSessionActive());
    }

    @Test
    public void eachEntryReachesTheAgentWithItsNameAndParameters() {
        // The static mock stubs every FlurryAgent method inside the try block only, so calls are
        // recorded without real agent work, and closing it restores the class.
        try (MockedStatic<FlurryAgent> agent = mockStatic(FlurryAgent.class)) {
            NativeFlurry.setUserId("player");
            NativeFlurry.event("opened");
            NativeFlurry.event("level", "name", "one");
            NativeFlurry.event("score", "level", "one", "points", "10");
            NativeFlurry.event("retry", "level", "one", "level", "two");
            NativeFlurry.eventStart("song");
            NativeFlurry.eventEnd("song");
            NativeFlurry.eventEnd("song", "heard", "yes");
            agent.verify(() -> FlurryAgent.setUserId("player"));
            agent.verify(() -> FlurryAgent.logEvent("opened"));
            agent.verify(() -> FlurryAgent.logEvent("level", Map.of("name", "one")));
            agent.verify(() -> FlurryAgent.logEvent("score", Map.of("level", "one", "points", "10")));
            // retry passed level twice, and the map keeps only the later value, two.
            agent.verify(() -> FlurryAgent.logEvent("retry", Map.of("level", "two")));
            // eventStart becomes logEvent with the timed flag set to true.
            agent.verify(() -> FlurryAgent.logEvent("song", true));
            agent.verify(() -> FlurryAgent.endTimedEvent("song"));
            agent.verify(() -> FlurryAgent.endTimedEvent("song", Map.of("heard", "yes")));
        }
    }
}
