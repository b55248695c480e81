/*
 * Declares a use case that looks up a ListAddToCartVO by a non-null String key, and the result may
 * be null.
 */
package com.telvilia.mobile.domain.search.domain.contract.cartstate;

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetCartStateUseCase extends UseCase {
    @Nullable
    ListAddToCartVO invoke(@NotNull String key);
}
