/*
 * Keeps the back-try time in memory in a single field; it starts as null and is lost with the
 * instance.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

public final class BackTryTimeRepositoryImpl implements BackTryTimeRepository {
    private Long backTryTime;

    @Override
    public Long getBackTryTime() {
        return backTryTime;
    }

    @Override
    public void setBackTryTime(Long backTryTime) {
        this.backTryTime = backTryTime;
    }
}
