/*
 * Declares how a review lounge list is fetched remotely as an RxJava Single.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.ReviewLoungeVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewLoungeRemoteDataSource extends DataSource {

    /**
     * The caller passes the complete request URL, so building it is the caller's job. The
     * interceptor list must be non-null but may be empty.
     */
    @NotNull Single<ReviewLoungeVO> loadReviewLoungeList(@NotNull String requestUrl, @NotNull List<? extends Interceptor<?>> interceptors);

}
