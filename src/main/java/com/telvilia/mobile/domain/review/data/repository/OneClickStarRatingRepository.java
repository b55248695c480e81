/*
 * Declares the one-click star rating repository contract. subscribeOneClickStarRating exposes an
 * Observable stream of CustomerFeedbackSubmitResponseVO. updateOneClickStarRating submits a rating
 * for a numeric productId and a non-null vendorItemId, carries the score as a Gson JsonObject, and
 * reports only completion or error through a Completable.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OneClickStarRatingRepository extends Repository {
    @NotNull
    Observable<CustomerFeedbackSubmitResponseVO> subscribeOneClickStarRating();

    @NotNull
    Completable updateOneClickStarRating(long productId,
                                         @NotNull String vendorItemId,
                                         @NotNull JsonObject score,
                                         @NotNull List<? extends Interceptor<?>> interceptors);
}
