/*
 * Declares how seller review lists are fetched as RxJava Singles: a first page from filter groups,
 * and later pages from a pagination key.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.domain.review.dto.SellerReviewDetailVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewDetailDataSource {

    /**
     * The filter groups form the request body. Both lists are non-null, though either may be
     * empty.
     */
    @NotNull Single<SellerReviewDetailVO> loadSellerReviewList(@NotNull List<FilterGroup> requestBody, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Takes the pagination key along with the same filter body, and has no interceptor list,
     * unlike the first-page call.
     */
    @NotNull Single<SellerReviewDetailVO> loadNextSellerReviewList(@NotNull String paginationKey, @NotNull List<FilterGroup> requestBody);

}
