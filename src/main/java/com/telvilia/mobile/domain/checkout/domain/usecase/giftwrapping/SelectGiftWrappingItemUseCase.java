/*
 * Declares a use case whose invoke takes one non-null GiftWrappingSelectInfo and returns nothing,
 * so the caller gets no result back from the call.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping;

import com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping.GiftWrappingSelectInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface SelectGiftWrappingItemUseCase extends UseCase {
    void invoke(@NotNull GiftWrappingSelectInfo selectInfo);
}
