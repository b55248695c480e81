package com.telvilia.mobile.foundation.util;

import android.util.Log;

/**
 * The app's log: each call writes its messages to logcat at its level. With several messages the
 * first is the tag; a Throwable among them is written with its stack trace.
 */
public final class L {
    private static final String TAG = "L";
    private static boolean enabled = true;
    private static String defaultTag = TAG;

    private L() {
    }

    /**
     * Sets whether the log writes at all, and the tag of calls that name none.
     */
    public static void initialize(boolean enabled, String tag) {
        L.enabled = enabled;
        L.defaultTag = tag;
    }

    /**
     * Whether logging was turned on by initialize.
     */
    public static boolean isLoggable() {
        return enabled;
    }

    public static void log(Object... messages) {
        print(Log.DEBUG, messages);
    }

    public static void d(Object... messages) {
        print(Log.DEBUG, messages);
    }

    public static void debug(Object... messages) {
        print(Log.DEBUG, messages);
    }

    public static void b(Object... messages) {
        print(Log.DEBUG, messages);
    }

    public static void info(Object... messages) {
        print(Log.INFO, messages);
    }

    public static void warn(Object... messages) {
        print(Log.WARN, messages);
    }

    public static void w(Object... messages) {
        print(Log.WARN, messages);
    }

    public static void e(Object... messages) {
        print(Log.ERROR, messages);
    }

    public static void error(Object... messages) {
        print(Log.ERROR, messages);
    }

    public static void k(Object... messages) {
        print(Log.ERROR, messages);
    }

    public static void f(Object... messages) {
        print(Log.DEBUG, messages);
    }

    private static void print(int priority, Object... messages) {
        if (!enabled || messages == null || messages.length == 0) {
            return;
        }
        boolean tagged = messages.length > 1 && messages[0] instanceof String;
        String tag = tagged ? (String) messages[0] : defaultTag;
        StringBuilder text = new StringBuilder();
        for (int i = tagged ? 1 : 0; i < messages.length; i++) {
            Object message = messages[i];
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message));
        }
        Log.println(priority, tag, text.toString());
    }
}
