/*
 * Use case that takes a non-null AutoRetryPopupDTO and returns nothing;
 * GetThrottleAutoRetryPopupDataUseCase returns the same type.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface SaveThrottleAutoRetryPopupDataUseCase extends UseCase {
    void invoke(@NotNull AutoRetryPopupDTO data);
}
