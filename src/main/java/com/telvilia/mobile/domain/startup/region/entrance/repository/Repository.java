/*
 * Pairs a synchronous local read of T with a remote read emitted as an RxJava Single.
 */
package com.telvilia.mobile.domain.startup.region.entrance.repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface Repository<T> {
    @NotNull
    T getLocalData();

    @NotNull
    Single<T> getRemoteData();
}
