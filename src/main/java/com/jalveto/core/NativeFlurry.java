/*
 * Thin static wrappers that forward analytics calls to FlurryAgent: init builds the agent on the
 * current Unity activity with logging on, the event methods log plain or parameterised events, and
 * eventStart opens a timed event that eventEnd closes by the same name.
 */
package com.jalveto.core;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public abstract class NativeFlurry {
    public static void init(String apikey) {
        new FlurryAgent.Builder().withLogEnabled(true).build(UnityPlayer.currentActivity, apikey);
    }

    public static void setUserId(String userId) {
        FlurryAgent.setUserId(userId);
    }

    public static void event(String name) {
        FlurryAgent.logEvent(name);
    }

    public static void event(String name, String eventParamName, String eventParamValue) {
        Map<String, String> params = new HashMap<>();
        params.put(eventParamName, eventParamValue);
        FlurryAgent.logEvent(name, params);
    }

    /**
     * If both parameter names are equal, the second value overwrites the first and only one entry
     * is logged.
     */
    public static void event(String name, String eventParamName01, String eventParamValue01, String eventParamName02, String eventParamValue02) {
        Map<String, String> params = new HashMap<>();
        params.put(eventParamName01, eventParamValue01);
        params.put(eventParamName02, eventParamValue02);
        FlurryAgent.logEvent(name, params);
    }

    public static void eventStart(String name) {
        // The true flag marks the event as timed, so its duration runs until eventEnd is called
        // with the same name.
        FlurryAgent.logEvent(name, true);
    }

    public static void eventEnd(String name) {
        FlurryAgent.endTimedEvent(name);
    }

    public static void eventEnd(String name, String endEventParamName, String endEventParamValue) {
        Map<String, String> params = new HashMap<>();
        params.put(endEventParamName, endEventParamValue);
        FlurryAgent.endTimedEvent(name, params);
    }
}
