/*
 * Debug logging helpers for the product detail area that are switched off, because isDebugEnabled
 * returns false.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log;

import com.telvilia.mobile.foundation.util.L;

public class SdpLog {
    // 디버그 로그는 항상 꺼져 있음
    private static boolean isDebugEnabled() {
        return false;
    }

    /**
     * Because of the check, the "Log: " string is never built while debugging is off.
     */
    public static void logDebug(Object message) {
        if (isDebugEnabled()) {
            L.d("sdp-debug", "Log: " + message);
        }
    }

    public static void logDebugWithTag(String tag, String message) {
        if (isDebugEnabled()) {
            L.d(tag, message);
        }
    }
}
