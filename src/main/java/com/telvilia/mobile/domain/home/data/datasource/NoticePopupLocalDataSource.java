/*
 * Declares per-type notice popup bookkeeping in Rx form. Singles read the close, exposure and
 * impression counts plus the expiration and last exposure times. Completables increment the close
 * and impression counts or store the two times.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface NoticePopupLocalDataSource extends DataSource {
    @NotNull
    Single<Integer> getCloseCount(@NotNull String type);

    @NotNull
    Single<Long> getExpiration(@NotNull String type);

    @NotNull
    Single<Long> getExposureAt(@NotNull String type);

    @NotNull
    Single<Integer> getExposureCount(@NotNull String type);

    @NotNull
    Single<Integer> getImpressionCount(@NotNull String type);

    @NotNull
    Completable increaseCloseCount(@NotNull String type);

    @NotNull
    Completable increaseImpressionCount(@NotNull String type);

    /**
     * The caller passes times as longs, and this interface does not fix their unit.
     */
    @NotNull
    Completable setExpiration(@NotNull String type, long time);

    @NotNull
    Completable setExposureAt(@NotNull String type, long time);
}
