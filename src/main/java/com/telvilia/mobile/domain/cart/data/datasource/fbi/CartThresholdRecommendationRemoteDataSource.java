/*
 * Declares the calls for threshold recommendations in the cart: one loads a widget as a deal list,
 * and the other adds a feed item to the cart.
 */
package com.telvilia.mobile.domain.cart.data.datasource.fbi;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.domain.cart.dto.FeedAddCartPayload;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartThresholdRecommendationRemoteDataSource extends DataSource {

    /**
     * The payload is typed as Object, so any request body or null can be passed.
     */
    @NotNull
    Single<DealListVO> getAsyncWidget(@NotNull String cartType, @Nullable Object payload);

    /**
     * Here the payload is required.
     */
    @NotNull
    Single<CartReminderAddCartResp> addFeedItemToCart(@NotNull String cartType, @NotNull FeedAddCartPayload payload);
}
