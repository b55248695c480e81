/*
 * Declares a use case that takes a non-null String key and a non-null ListAddToCartVO and returns
 * nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.cartstate;

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateCartStateUseCase extends UseCase {
    void invoke(@NotNull String key, @NotNull ListAddToCartVO value);
}
