/*
 * Contract that assembles the add-to-cart single use case from its collaborators.
 */
package com.telvilia.mobile.domain.cart.common.module;

import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase;
import com.telvilia.mobile.domain.cart.common.service.ICartService;

import org.jetbrains.annotations.NotNull;

public interface QATCUseCaseProvider {
    /**
     * Takes the data store, interactor, cart handler, cart service and schedulers, all non-null,
     * and returns a use case that maps AddToCartUseCase.Params to a Response.
     */
    @NotNull
    SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params> createQATCUseCase(
            @NotNull CartDataStore cartDataStore,
            @NotNull AddCartInteractor addCartInteractor,
            @NotNull CartHandler cartHandler,
            @NotNull ICartService cartService,
            @NotNull SchedulersProvider schedulersProvider
    );
}
