/*
 * Holds the same permission-name constant under a nested permission class.
 */
package com.swrve.sdk.unitybridge;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.trigger.rampage.permission.C2D_MESSAGE";
    }
}
