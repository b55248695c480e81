/*
 * Declares cart threshold-recommendation operations: fetching a DealListVO widget from a URL with
 * optional impression parameters, posting a FeedAddCartPayload to add a feed item, and reading and
 * writing one stored int price gap. Each network call yields a Single that emits one result or an
 * error.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.domain.cart.dto.FeedAddCartPayload;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartThresholdRecommendationRepo extends Repository {
    @NotNull
    Single<DealListVO> getAsyncWidget(@NotNull String url, @Nullable Object impressionParams);

    @NotNull
    Single<CartReminderAddCartResp> addFeedItemToCart(@NotNull String url, @NotNull FeedAddCartPayload payload);

    int getLastFreeShippingPriceGap();

    void setLastFreeShippingPriceGap(int price);
}
