/*
 * Contract for review lounge lists. loadPage takes a query string and returns a Completable with
 * no data, and subscribeItemList is the only method here that yields ReviewLoungeEntityVO lists,
 * as a stream that may emit repeatedly.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.ReviewLoungeEntityVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewLoungeRepository extends Repository {

    @NotNull Completable loadPage(
            @NotNull String query,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull Observable<List<ReviewLoungeEntityVO>> subscribeItemList();

}
