/*
 * Synchronous contract that takes a non-null CartAdditionalInfo and returns nothing, so any effect
 * is a side effect.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateAdditionalInfoUseCase extends UseCase {

    void invoke(@NotNull CartAdditionalInfo cartAdditionalInfo);
}
