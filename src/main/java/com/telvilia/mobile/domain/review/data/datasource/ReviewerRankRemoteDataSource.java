/*
 * Declares how a reviewer ranking list is fetched as an RxJava Single. Unlike most interfaces in
 * this package, it does not extend DataSource.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.TopReviewerVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewerRankRemoteDataSource {

    /**
     * rankId and the interceptor list are both required and non-null.
     */
    @NotNull Single<TopReviewerVO> loadReviewerRankList(@NotNull String rankId, @NotNull List<? extends Interceptor<?>> interceptors);

}
