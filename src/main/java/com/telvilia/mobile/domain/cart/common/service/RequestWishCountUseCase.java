/*
 * Contract for a use case whose invoke returns a Single of a view state wrapping a CartTabVO list,
 * the same result type as the cart-tabs request.
 */
package com.telvilia.mobile.domain.cart.common.service;

import com.telvilia.mobile.domain.cart.common.SimpleViewState;
import com.telvilia.mobile.domain.cart.common.dto.CartTabVO;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RequestWishCountUseCase {
    @NotNull
    Single<SimpleViewState<List<CartTabVO>>> invoke();
}
