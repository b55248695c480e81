/*
 * Contract for a paged collection list: the two load methods are Completables that report only
 * success or failure, while subscribePage streams CollectionListPage results.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.foundation.arch.Repository;

public interface CollectionPageRepository extends Repository {
    /**
     * keyword and interceptors are nullable, so a caller can start the first page with neither a
     * search term nor request interceptors.
     */
    @org.jetbrains.annotations.NotNull()
    io.reactivex.rxjava3.core.Completable loadFirstPage(boolean onlyRocketShipping, @org.jetbrains.annotations.Nullable()
    java.lang.String keyword, @org.jetbrains.annotations.Nullable()
    java.util.List<? extends com.telvilia.mobile.network.core.callback.Interceptor<? extends java.lang.Object>> interceptors);

    @org.jetbrains.annotations.NotNull()
    io.reactivex.rxjava3.core.Completable loadNextPage();

    @org.jetbrains.annotations.NotNull()
    io.reactivex.rxjava3.core.Flowable<com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage> subscribePage();
}
