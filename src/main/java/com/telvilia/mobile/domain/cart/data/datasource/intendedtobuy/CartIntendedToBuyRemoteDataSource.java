/*
 * Declares the intended-to-buy remote calls: loading the widget and adding an item both return a
 * Single, while deleting an item is a Kotlin suspending function.
 */
package com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartIntendedToBuyRemoteDataSource extends DataSource {

    @NotNull
    Single<DealListVO> getIntendedToBuyWidget(@NotNull String cartType);

    /**
     * The payload is a string-keyed map with values of any type, so the caller sets the shape of
     * the request body.
     */
    @NotNull
    Single<CartReminderAddCartResp> addItemToCart(@NotNull Map<String, ? extends Object> payload, @NotNull String cartType);

    /**
     * Seen from Java, a suspending call takes a Continuation and returns either the suspension
     * marker or the Result, which carries Unit on success.
     */
    @Nullable
    Object deleteIntendedToBuyItem_gIAlu_s(@NotNull IntendedToBuyDeleteRequest request, @NotNull Continuation<? super Result<Unit>> continuation);
}
