/*
 * Contract for turning the cart data store and add-to-cart use-case parameters into a
 * string-to-string request parameter map; no argument or result may be null.
 */
package com.telvilia.mobile.domain.cart.common.service;

import com.telvilia.mobile.domain.cart.common.module.CartDataStore;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AddToCartParamsBuilder {
    @NotNull
    Map<String, String> buildAddToCartParam(@NotNull CartDataStore dataStore, @NotNull AddToCartUseCase.Params params);
}
