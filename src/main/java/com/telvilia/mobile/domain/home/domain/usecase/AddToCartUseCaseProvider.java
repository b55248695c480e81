/*
 * Supplies a single use case that takes add-to-cart parameters and emits an add-to-cart response;
 * get() is annotated never to return null.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase;

import org.jetbrains.annotations.NotNull;

public interface AddToCartUseCaseProvider {
    @NotNull
    SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params> get();
}
