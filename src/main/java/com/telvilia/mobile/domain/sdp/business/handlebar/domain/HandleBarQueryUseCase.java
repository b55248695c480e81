/*
 * Use case contract that returns the current HandleBarData synchronously, which its NotNull
 * annotation marks as non-null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain;

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarData;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface HandleBarQueryUseCase extends UseCase {
    @NotNull
    HandleBarData invoke();
}
