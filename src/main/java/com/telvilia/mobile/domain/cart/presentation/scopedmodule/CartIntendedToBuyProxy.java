/*
 * Proxy for intended-to-buy items: adding an item to the cart together with the click area that
 * triggered it, and deleting items by request.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea;
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest;
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartIntendedToBuyProxy extends ScopedModule.Proxy {
    void addToCart(@NotNull IntendedToBuyItemVO item, @NotNull IntendedToBuyAddToCartClickArea clickArea);

    /**
     * Kotlin suspend function as Java sees it: the caller passes a Continuation that receives a
     * Result<Unit>, and the returned Object is either that result or the coroutine suspension
     * marker.
     */
    @Nullable
    Object deleteIntendedItem(@NotNull IntendedToBuyDeleteRequest req, @NotNull Continuation<? super Result<Unit>> continuation);
}
