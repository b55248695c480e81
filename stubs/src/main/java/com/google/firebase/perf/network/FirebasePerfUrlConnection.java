/*
 * Stand-in for Firebase Performance's URLConnection hook (not served): hands the connection on unmeasured.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
