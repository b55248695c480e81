/*
 * Declares a countdown source: callers start it with the remaining seconds, read ticks as a
 * Flowable of Long, and can stop or destroy it.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * [CountDownRepository]
 * - CountDown 로직을 분리한 인터페이스
 */
public interface CountDownRepository extends Repository {

    public void startCountDown(int nRemainSeconds);

    public void destroyCountDown();

    public void stopCountDown(int nStopSeconds);

    @NotNull
    public Flowable<Long> getTickTime();
}
