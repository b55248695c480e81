/*
 * A source that delivers its value asynchronously as a non-null RxJava Single.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AsyncDataSource<T> {

    @NotNull
    Single<T> getDataAsync();
}
