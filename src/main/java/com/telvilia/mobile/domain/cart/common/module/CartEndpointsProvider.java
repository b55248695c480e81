/*
 * Supplies the cart endpoint set, which may be null, so callers must check it.
 */
package com.telvilia.mobile.domain.cart.common.module;

import com.telvilia.mobile.domain.cart.common.EndPoints;

import org.jetbrains.annotations.Nullable;

public interface CartEndpointsProvider {
    @Nullable
    EndPoints getCartEndpoints();
}
