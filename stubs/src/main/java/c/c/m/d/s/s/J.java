/*
 * Stand-in for c.c.m.d.s.s.J, the native bridge of the device-security SDK that
 * com.telvilia.mobile.device.security.sdk.DeviceSecuritySdk calls. The SDK is not served. This
 * stand-in has no device checks behind it: it issues no token or value (null, which the callers
 * report as ERROR_RESULT_NULL), sends no log, and hands a request body on as it is, with no key and
 * no cipher. Written from the app's callers.
 */
package c.c.m.d.s.s;

import android.content.Context;

public final class J {
    private J() {
    }

    /** Report log: nothing to send it to. */
    public static void RL(String log, String extra, String errorCode) {
    }

    /** Generated value for a request: none without the SDK. */
    public static String GS(String name, String value, long tt, boolean flag, String usid) {
        return null;
    }

    /** Post-init and logging flags: nothing reads them here. */
    public static void SD(int postInit, int logging) {
    }

    /** Initialize: no result without the SDK. */
    public static String SI(Context context, String extra) {
        return null;
    }

    /** Lite initialize with the local ID: no result without the SDK. */
    public static String L(Context context, String localId) {
        return null;
    }

    /** Takes the first stage's response: nothing to keep it for. */
    public static void CR(Context context, String result) {
    }

    /** Second stage's request body from the files directory: none without the SDK. */
    public static String FP(Context context, String filesDir) {
        return null;
    }

    /** Token from the second stage's response: none without the SDK. */
    public static String R(Context context, String result) {
        return null;
    }

    /** Follow-up request body: none without the SDK. */
    public static String LE(Context context, String extra) {
        return null;
    }

    /** Request body, handed on as it is. */
    public static String E(Context context, String json) {
        return json;
    }
}
