/*
 * Declares a repository that adds items to the cart through a URL and a parameter map, deletes an
 * item through a coroutine call, and exposes a map of selected items keyed by Long id.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartIntendedToBuyRepository extends Repository {

    /**
     * The map's values are wildcard-typed, so any value type can be sent; the result arrives as a
     * Single.
     */
    @NotNull
    Single<CartReminderAddCartResp> addItemToCart(
            @NotNull Map<String, ?> params,
            @NotNull String carrotUrl
    );

    /**
     * Seen from Java, this is a Kotlin suspend function. The last parameter is the Continuation
     * that receives a Result<Unit>, and the Object return is either that value or the coroutine
     * suspension marker, so it is nullable and should be called from a coroutine.
     */
    @Nullable
    Object deleteIntendedToBuyItem_gIAlu_s(
            @NotNull IntendedToBuyDeleteRequest request,
            @NotNull Continuation<? super Result<Unit>> $completion
    );

    /**
     * Non-null map keyed by Long id; there is no setter here.
     */
    @NotNull
    Map<Long, CartInterstitialItemVO> getSelectedItemMap();

}
