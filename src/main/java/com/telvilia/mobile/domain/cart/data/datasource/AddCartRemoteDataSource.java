/*
 * Declares the remote add-to-cart call: given a base URL and a payload, both allowed to be null,
 * it returns a non-null Single that emits one response or an error.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddCartRemoteDataSource extends DataSource {
    @NotNull
    Single<CartReminderAddCartResp> addItemToCart(
            @Nullable String baseUrl,
            @Nullable CartAddPayLoad payLoad
    );
}
