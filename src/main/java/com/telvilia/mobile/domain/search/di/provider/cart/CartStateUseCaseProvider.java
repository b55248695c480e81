/*
 * Groups the three cart-state use cases, for observing, updating and reading the current state,
 * behind one interface whose getters are all declared non-null.
 */
package com.telvilia.mobile.domain.search.di.provider.cart;

import com.telvilia.mobile.domain.search.domain.contract.cartstate.GetCartStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.cartstate.ObserveCartStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.cartstate.UpdateCartStateUseCase;

import org.jetbrains.annotations.NotNull;

public interface CartStateUseCaseProvider {

    @NotNull
    ObserveCartStateUseCase getObserveCartStateUseCase();

    @NotNull
    UpdateCartStateUseCase getUpdateCartStateUseCase();

    @NotNull
    GetCartStateUseCase getGetCartStateUseCase();
}
