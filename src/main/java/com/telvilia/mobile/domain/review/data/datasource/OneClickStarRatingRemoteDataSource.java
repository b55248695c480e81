/*
 * Data source contract that takes a product id, a rating string and a Gson JsonObject request
 * body, plus interceptors, and yields a CustomerFeedbackSubmitResponseVO as a Single.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OneClickStarRatingRemoteDataSource extends DataSource {

    /**
     * productId is a primitive long, unlike the String ids used by the other data sources here.
     */
    @NotNull
    Single<CustomerFeedbackSubmitResponseVO> loadOnClickStarRatingItem(long productId,
                                                                       @NotNull String rating, @NotNull JsonObject requestBody,
                                                                       @NotNull List<? extends Interceptor<?>> maybeInterceptors);
}
