/*
 * Process-wide registry that creates TtiLogger instances and indexes them by id through weak
 * references. A logger not held elsewhere can therefore be collected, after which getLogger
 * returns null.
 */
package com.telvilia.mobile.tti;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Falcon {
    private static Map<String, WeakReference<TtiLogger>> loggers = new HashMap<>();
    private static Sender sender;

    public static void removeLogger(String uuid) {
        loggers.remove(uuid);
    }

    public static TtiLogger getLogger(String uuid) {
        WeakReference<TtiLogger> reference = loggers.get(uuid);
        return reference != null ? reference.get() : null;
    }

    @NonNull
    public static TtiLogger createLogger() {
        return createLoggerWithId(UUID.randomUUID().toString());
    }

    /**
     * The sender current at creation is captured, so setSender must come first. Reusing an id
     * replaces the earlier entry.
     */
    @NonNull
    public static TtiLogger createLoggerWithId(String uuid) {
        TtiLogger logger = new TtiLogger(
                sender,
                uuid,
                new SystemRelativeTimeProvider());
        loggers.put(uuid, new WeakReference<>(logger));
        return logger;
    }

    public static void setSender(Sender sender) {
        Falcon.sender = sender;
    }
}
