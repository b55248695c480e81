/*
 * Declares a use case that accepts one non-null String value and returns nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.carrot;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface SetCarrotBannerPitchIdUseCase extends UseCase {
    void invoke(@NotNull String value);
}
