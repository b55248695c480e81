/*
 * Declares the auth bridge logging contract: debug events with string attributes, exceptions keyed
 * by event name, category or message, and named latency values. The nested helper supplies omitted
 * arguments according to the bits of an int mask, then forwards the call to the matching interface
 * method.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthBridgeLogger {
    void logForDebug(@NotNull String eventName, @NotNull Map<String, String> attributes);

    void logExceptionWithEventName(@NotNull String eventName, @Nullable Throwable exception);

    void logExceptionWithErrorCategory(@NotNull String category, @NotNull Throwable exception, @NotNull Map<String, String> attributes);

    void logExceptionWithMessage(@NotNull String eventName, @NotNull String message, @NotNull Map<String, String> attributes);

    void logLatency(@NotNull String name, long latency);

    final class DefaultImpls {
        public static /* synthetic */ void logExceptionWithEventName$default(AuthBridgeLogger authBridgeLogger, String str, Throwable th, int i, Object obj) {
            // Any non-null last argument fails with UnsupportedOperationException before defaults
            // are applied.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logExceptionWithEventName");
            }
            // Bit 2 marks the exception argument as omitted, so null is passed on.
            if ((i & 2) != 0) {
                th = null;
            }
            authBridgeLogger.logExceptionWithEventName(str, th);
        }

        public static /* synthetic */ void logExceptionWithErrorCategory$default(AuthBridgeLogger authBridgeLogger, String str, Throwable th, Map map, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logExceptionWithErrorCategory");
            }
            // Bit 4 marks the attribute map as omitted; the map from MapsKt.k() takes its place.
            if ((i & 4) != 0) {
                map = MapsKt.k();
            }
            authBridgeLogger.logExceptionWithErrorCategory(str, th, map);
        }

        public static /* synthetic */ void logExceptionWithMessage$default(AuthBridgeLogger authBridgeLogger, String str, String str2, Map map, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logExceptionWithMessage");
            }
            // The same mask rule applies: masks 4 and 6 swap in the MapsKt.k() map, and mask 0
            // keeps the caller's map.
            if ((i & 4) != 0) {
                map = MapsKt.k();
            }
            authBridgeLogger.logExceptionWithMessage(str, str2, map);
        }
    }
}
