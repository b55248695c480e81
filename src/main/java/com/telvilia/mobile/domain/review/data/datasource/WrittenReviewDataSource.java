/*
 * Declares a DataSource call that takes a page number and a list of network interceptors and
 * returns a Single emitting one ReviewerReviewListVO or an error.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.ReviewerReviewListVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WrittenReviewDataSource extends DataSource {
    @NotNull
    Single<ReviewerReviewListVO> loadWrittenReviewList(int page, @NotNull List<? extends Interceptor<?>> interceptors);
}
