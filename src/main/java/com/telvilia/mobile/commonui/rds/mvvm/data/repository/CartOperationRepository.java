/*
 * Declares cart actions built from Sdui request objects. Adding, changing quantity and removing
 * each answer with one AddToCartResult through an RxJava Single. The last two also take a
 * CartUpdateQuantityData.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.common.dto.cart.SduiAddToCart;
import com.telvilia.mobile.common.dto.cart.SduiDecreaseQuantity;
import com.telvilia.mobile.common.dto.cart.SduiRemoveFromCart;
import com.telvilia.mobile.commonui.rds.bussiness.cart.CartUpdateQuantityData;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * [CartOperationRepository]
 * - 장바구니 동작(담기/빼기/수량변경)을 담당
 */
public interface CartOperationRepository extends Repository {
    @NotNull
    Single<AddToCartResult> addToCart(@NotNull SduiAddToCart addToCartParams);

    /**
     * The request type here is SduiDecreaseQuantity. It is paired with the same
     * CartUpdateQuantityData that the removal call takes.
     */
    @NotNull
    Single<AddToCartResult> updateQuantity(@NotNull SduiDecreaseQuantity decreaseQuantityParams,
                                           @NotNull CartUpdateQuantityData cartUpdateQuantityData);

    @NotNull
    Single<AddToCartResult> removeFromCart(@NotNull SduiRemoveFromCart removeFromCartParams,
                                           @NotNull CartUpdateQuantityData cartUpdateQuantityData);
}
