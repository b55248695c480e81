/*
 * Builds, at class load, a fixed set of Android handler threads and matching Handlers for
 * background work. Two named threads and a list of two more come from HandlerThreadFactory, all
 * sharing one uncaught-exception handler. That handler forwards errors to an ExceptionReporter2
 * and drops any failure of the reporter itself. A Handler is bound to each thread's Looper. The
 * first task posted to the secondary thread tags its network traffic statistics with the thread
 * id.
 */
package com.alvotia.internal;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class BackgroundThreads {

    public static final AtomicInteger threadCounter;
    public static final ExceptionReporter2 reporter;
    public static final Thread.UncaughtExceptionHandler uncaughtHandler;
    public static final HandlerThread mainThread;
    public static final HandlerThread secondaryThread;
    public static final ArrayList tasks;
    public static final Handler mainHandler;
    public static final Handler secondaryHandler;
    public static final ArrayList handlers;
    public static final String dedicatedThreadName = StringDecoder.decryptBytesToString(new byte[]{});

    static {
        threadCounter = new AtomicInteger(0);
        reporter = new ExceptionReporter2();

        uncaughtHandler = BackgroundThreads::reportUncaught;

        mainThread = HandlerThreadFactory.createThread(uncaughtHandler);
        secondaryThread = HandlerThreadFactory.createThread(uncaughtHandler);

        // The range 0 until 2 yields indices 0 and 1, so exactly two extra threads are made; the
        // index value does not affect them.
        Iterable range = CollectionsKt.toList(RangesKt.until(0, 2));
        ArrayList threadList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        for (Number index : (Iterable<Number>) range) {
            index.intValue();
            threadList.add(HandlerThreadFactory.createThread(uncaughtHandler));
        }

        tasks = new ArrayList();

        // Each Handler posts onto the Looper of a thread made above, so work sent to mainHandler
        // runs on mainThread, and so on.
        mainHandler = new Handler(mainThread.getLooper());
        secondaryHandler = new Handler(secondaryThread.getLooper());

        ArrayList handlersList = new ArrayList(CollectionsKt.collectionSizeOrDefault(threadList, 10));
        for (Object thread : threadList) {
            handlersList.add(new Handler(((HandlerThread) thread).getLooper()));
        }
        handlers = handlersList;

        secondaryHandler.post(BackgroundThreads::tagThreadStats);
    }

    /**
     * Serves as the uncaught handler for every thread made here; a throw from the reporter is
     * caught so this handler itself never throws.
     */
    public static final void reportUncaught(Thread thread, Throwable error) {
        try {
            reporter.onError(error);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs on secondaryThread, so the tag covers that thread's sockets; the long thread id is
     * narrowed to int, and any failure is ignored.
     */
    public static final void tagThreadStats() {
        try {
            TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());
        } catch (Throwable ignored) {
        }
    }
}
