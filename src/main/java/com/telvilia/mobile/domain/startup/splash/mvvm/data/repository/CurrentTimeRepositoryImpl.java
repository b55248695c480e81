/*
 * Returns wall-clock milliseconds since the Unix epoch, which shift if the device clock is
 * changed.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

public final class CurrentTimeRepositoryImpl implements CurrentTimeRepository {
    @Override
    public long getCurrentTimeMilliSeconds() {
        return System.currentTimeMillis();
    }
}
