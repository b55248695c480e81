/*
 * Declares a use case whose single invoke method takes a non-null map with keys and values of any
 * type and returns nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping;

import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface CheckoutGiftWrappingUseCase extends UseCase {
    void invoke(@NotNull Map<?, ?> valueMap);
}
