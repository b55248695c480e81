/*
 * Contract for preference-backed bookkeeping per key: an expiration time, an impression count and
 * a dismissal count, with writes returned as Completables and reads as Singles.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SharedPreferenceDataSource extends DataSource {

    @NotNull
    Completable setExpiration(@NotNull String key, long time);

    @NotNull
    Completable countImpression(@NotNull String key);

    @NotNull
    Completable countDismission(@NotNull String key);

    /**
     * Unlike the other methods, this one accepts a nullable key and a nullable value.
     */
    @NotNull
    Completable setSharedPref(@Nullable String key, @Nullable String value);

    @NotNull
    Single<Long> getExpiration(@NotNull String key);

    @NotNull
    Single<Integer> getImpressionCount(@NotNull String key);

    @NotNull
    Single<Integer> getDismissionCount(@NotNull String key);
}
