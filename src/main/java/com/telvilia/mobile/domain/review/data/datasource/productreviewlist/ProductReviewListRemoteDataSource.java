/*
 * Declares the remote calls behind a product's review list: a search over reviews, the regular
 * review list, and an advertisement template loaded by path. Each call returns an RxJava Single
 * that yields one result or an error.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO;
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2;
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductReviewListRemoteDataSource extends DataSource  {
    /**
     * The interceptor list is nullable, so a caller may pass null instead of an empty list. The
     * wildcard element type accepts interceptors of any payload type.
     */
    @NotNull
    Single<ReviewSummaryVO> loadSearchReviewList(@NotNull ReviewSearchParamV2 params,
                                                 @Nullable List<? extends Interceptor<?>> interceptorList);

    /**
     * Takes the same nullable interceptor list as the search call. It returns
     * ReviewSummaryWithUrlVO instead of the plain ReviewSummaryVO.
     */
    @NotNull
    Single<ReviewSummaryWithUrlVO> loadReviewList(@NotNull ReviewListParamV2 params,
                                                  @Nullable List<? extends Interceptor<?>> interceptorList);

    /**
     * The path is required. The parameter map may be null, and its values may be of any type.
     */
    @NotNull
    Single<DynamicTemplateEntity> loadAdvertisement(@NotNull String path,
                                                    @Nullable Map<String, ? extends Object> param);
}
