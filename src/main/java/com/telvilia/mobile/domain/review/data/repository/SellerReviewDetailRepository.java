/*
 * Contract for seller review lists with two matching pairs: loadSellerReviewList with
 * subscribeSellerReviewList, and loadNextSellerReviewList with subscribeNextSellerReviewList. The
 * loaders return data-less Completables, and the subscribe methods are the only ones here that
 * yield SellerReviewDetailVO.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.domain.review.dto.SellerReviewDetailVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewDetailRepository extends Repository {

    @NotNull Observable<SellerReviewDetailVO> subscribeSellerReviewList();

    @NotNull Observable<SellerReviewDetailVO> subscribeNextSellerReviewList();

    @NotNull Completable loadSellerReviewList(
            @NotNull List<FilterGroup> requestFilterList,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    /**
     * Unlike loadSellerReviewList, this takes an explicit url and no interceptor list, so the
     * filters are the only request options besides the url.
     */
    @NotNull Completable loadNextSellerReviewList(
            @NotNull String url,
            @NotNull List<FilterGroup> requestFilterList
    );
}
