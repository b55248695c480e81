/*
 * Remote source contract for adding an item to the cart. It takes a non-null payload and request
 * key and returns a Single of CartReminderAddCartResp, which delivers failures through the
 * Single's error path.
 */
package com.telvilia.mobile.domain.cart.business.alternative.data;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MiveLioAlternativeAddItemToCartRemoteDataSource extends DataSource {
    @NotNull
    Single<CartReminderAddCartResp> addItemToCart(@NotNull final CartAddPayLoad cartAddPayLoad, @NotNull final String requestKey);
}
