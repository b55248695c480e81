/*
 * Declares a DataSource call that takes only a list of network interceptors and returns a Single
 * emitting one SellerReviewNotificationContentVO or an error. No id is passed, so the
 * implementation decides what it loads.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewNotificationDetailDataSource extends DataSource {
    @NotNull
    Single<SellerReviewNotificationContentVO> loadSellerReviewDetail(@NotNull List<? extends Interceptor<?>> interceptors);
}
