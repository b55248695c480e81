package com.telvilia.mobile.foundation.util;

import android.util.Log;

/**
 * The app's log: each call writes its messages to logcat at its level. With several messages the
 * first is the tag; a Throwable among them is written with its stack trace.
 */
public final class L {
    private static final String TAG = "L";

    private L() {
    }

    public static void d(Object... messages) {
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

    public static void k(Object... messages) {
        print(Log.ERROR, messages);
    }

    public static void f(Object... messages) {
        print(Log.DEBUG, messages);
    }

    private static void print(int priority, Object... messages) {
        if (messages == null || messages.length == 0) {
            return;
        }
        String tag = messages.length > 1 && messages[0] instanceof String ? (String) messages[0] : TAG;
        StringBuilder text = new StringBuilder();
        for (int i = tag == TAG ? 0 : 1; i < messages.length; i++) {
            Object message = messages[i];
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message));
        }
        Log.println(priority, tag, text.toString());
    }
}
