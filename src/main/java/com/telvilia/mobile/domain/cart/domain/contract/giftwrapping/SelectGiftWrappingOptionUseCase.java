/*
 * Takes whether the gift wrapping option is selected and returns nothing, so any effect stays
 * inside the implementation.
 */
package com.telvilia.mobile.domain.cart.domain.contract.giftwrapping;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface SelectGiftWrappingOptionUseCase extends UseCase {

    void invoke(boolean isSelected);
}
