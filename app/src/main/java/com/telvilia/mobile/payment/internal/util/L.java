/*
 * Writes Android log lines only after setup has turned logging on, joining any number of message
 * objects into one line per call. Every public entry point funnels into print, which checks the
 * shared static enabled flag and the tag, renders each argument according to its kind, and writes
 * the joined text. Any stack traces and Intent dumps follow in a second record. setup must run
 * first: until it does, enabled is false and the default tag is null, so nothing is written.
 */
package com.telvilia.mobile.payment.internal.util;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 활성화된 경우에만 로그를 남기는 클래스입니다.
 */

public class L {

    /**
     * Read on every call, and only setup changes it; while it is false, print returns before doing
     * any work.
     */
    private static boolean enabled = false;
    /**
     * Default tag used by debug and log; while it is null, print writes nothing for those calls.
     */
    private static String tag;

    /**
     * Uses the tag given to setup, so nothing is logged until setup has supplied a non-null tag.
     */
    public static void debug(final String message) {
        debugTagged(tag, message);
    }

    public static void debugTagged(@NonNull final String tag, @Nullable final Object... messages) {
        print(Log.DEBUG, tag, messages);
    }

    public static void errorTagged(@NonNull final String tag, @Nullable final Object... messages) {
        print(Log.ERROR, tag, messages);
    }

    /**
     * Behaves exactly like errorTagged: ERROR level with the caller's tag.
     */
    public static void error(@NonNull final String tag, @Nullable final Object... messages) {
        print(Log.ERROR, tag, messages);
    }

    public static void log(final String message) {
        debug(message);
    }

    public static void setup(boolean enable, String tag) {
        L.enabled = enable;
        L.tag = tag;
    }

    /**
     * Non-null arguments are separated by single spaces on the main line; for example, messages
     * ("paid", 3, null) give "paid 3 null". A null tag, a null array or an empty array writes
     * nothing at all.
     */
    private static void print(int logLevel, @NonNull String tag, @Nullable Object... messages) {
        if (!L.enabled) {
            return;
        }

        // A new formatter is built on each call, so Calendar arguments are shown in UTC whatever
        // the device time zone is, with month names from the default locale.
        DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy h:mm a z");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (tag != null && messages != null) {
            if (messages.length > 0) {
                StringBuilder builder = new StringBuilder();
                StringBuilder trace = null;
                for (Object oObj : messages) {
                    if (oObj == null) {
                        if (builder.length() > 0) {
                            builder.append(' ');
                        }
                        builder.append("null");
                    } else if (oObj instanceof Context) {
                        if (builder.length() > 0) {
                            builder.append(' ');
                        }
                        builder.append("[").append(oObj.getClass().getSimpleName()).append("]");
                    } else if (oObj instanceof Intent) {
                        // Intent dumps go to the separate trace record rather than the main line,
                        // because describeIntent output spans several lines.
                        if (trace == null) {
                            trace = new StringBuilder();
                        }
                        trace.append(describeIntent((Intent) oObj));
                    } else if (oObj instanceof Throwable) {
                        Throwable t = (Throwable) oObj;
                        if (t.getMessage() != null) {
                            if (builder.length() > 0) {
                                builder.append(' ');
                            }
                            builder.append(t.getMessage());
                        }
                        StringWriter writer = new StringWriter();
                        t.printStackTrace(new PrintWriter(writer));
                        if (trace == null) {
                            trace = new StringBuilder();
                        }
                        trace.append(writer.toString());
                    } else if (oObj instanceof Calendar) {
                        if (builder.length() > 0) {
                            builder.append(' ');
                        }
                        builder.append(dateFormat.format(((Calendar) oObj).getTime()));
                    } else {
                        if (builder.length() > 0) {
                            builder.append(' ');
                        }
                        builder.append(oObj.toString());
                    }
                }
                // The main line is written even when every argument went to the trace; in that
                // case it is empty.
                Log.println(logLevel, tag, builder.toString());
                // trace is non-null only when an Intent or a Throwable was passed, and it is
                // logged with the same level and tag.
                if (trace != null) {
                    Log.println(logLevel, tag, trace.toString());
                }
            }
        }
    }

    /**
     * Produces four newline-separated sections; extras appear as " key=>value" pairs on the extra
     * line, which stays empty when the intent has no extras. A null intent fails at the first
     * getAction call.
     */
    public static String describeIntent(Intent intent) {
        StringBuilder builder = new StringBuilder();
        builder.append("Intent").append(" action:").append(intent.getAction()).append("\n")
                .append("   type:").append(intent.getType()).append("\n")
                .append("   data:").append(intent.getData()).append("\n")
                .append("   extra:");
        BaseBundle b;
        if ((b = intent.getExtras()) != null) {
            for (String key : b.keySet()) {
                builder.append(" ").append(key).append("=>").append(b.get(key));
            }
        }
        return builder.toString();
    }

    public static void verboseTagged(@NonNull final String tag, @Nullable final Object... messages) {
        print(Log.VERBOSE, tag, messages);
    }
}
