package com.alvotia.internal;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StartupTimes {
    public static final AtomicReference<Long> processStartUptime = new AtomicReference<>(null);
    public static final AtomicReference<Long> startUptime = new AtomicReference<>(null);
    public static final AtomicReference<Long> uptimeStart = new AtomicReference<>(null);
    public static final AtomicReference<Long> wallClockStart = new AtomicReference<>(null);

    public static void recordStartTimes() {
        processStartUptime.compareAndSet(null, Long.valueOf(SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis()));
        uptimeStart.compareAndSet(null, Long.valueOf(SystemClock.uptimeMillis()));
        wallClockStart.compareAndSet(null, Long.valueOf(System.currentTimeMillis()));
    }

    
}
