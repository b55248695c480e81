/*
 * Use case whose argument-free invoke returns an AutoRetryPopupDTO or null;
 * SaveThrottleAutoRetryPopupDataUseCase takes the same DTO type.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface GetThrottleAutoRetryPopupDataUseCase extends UseCase {
    @Nullable
    AutoRetryPopupDTO invoke();
}
