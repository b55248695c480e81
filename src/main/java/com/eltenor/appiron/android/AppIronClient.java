/*
 * Loads two native libraries in a fixed order when the class initializes and holds a lazily
 * created singleton.
 */
package com.eltenor.appiron.android;

public class AppIronClient {

    static {
        System.loadLibrary("KeySharp_Android_Core");
        System.loadLibrary("AppIron-jni_v" + "2.12.1");
    }

    /**
     * The holder class is initialized only when instance is first read, which creates the single
     * AppIronClient without explicit locking.
     */
    private static class Holder {
        static final AppIronClient instance = new AppIronClient();
    }

    private AppIronClient() {
    }
}
