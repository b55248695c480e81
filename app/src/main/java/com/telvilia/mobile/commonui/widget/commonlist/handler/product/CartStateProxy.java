/*
 * Scoped proxy contract for per-product cart state: a Flowable of Result-wrapped ListAddToCartVO
 * updates for one product id, plus a nullable synchronous read of the current value.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartStateProxy extends ScopedModule.Proxy {
    @NotNull Flowable<Result<ListAddToCartVO>> observeCartState(@NotNull String productId);
    @Nullable ListAddToCartVO getCartState(@NotNull String productId);
}
