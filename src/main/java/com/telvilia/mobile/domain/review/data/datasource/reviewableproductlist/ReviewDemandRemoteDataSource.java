/*
 * Declares one remote call that loads a ReviewableProductListVO. The single interceptor argument
 * is nullable, so the call can be made without one.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewDemandRemoteDataSource extends DataSource {
    /**
     * Takes a single Interceptor of Object, not a list as the other data sources do.
     */
    @NotNull
    Single<ReviewableProductListVO> loadDemandReviews(@Nullable Interceptor<Object> param);
}
