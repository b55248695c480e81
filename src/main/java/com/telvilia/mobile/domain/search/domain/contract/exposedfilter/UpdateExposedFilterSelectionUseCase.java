/*
 * Declares a use case that takes a selected flag and a non-null FilterInfo and returns a boolean.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.domain.search.dto.FilterInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateExposedFilterSelectionUseCase extends UseCase {
    boolean invoke(boolean selected, @NotNull FilterInfo filterInfo);
}
