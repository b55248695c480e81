/*
 * Declares a contract that applies a selected filter within its group to the current FilterData
 * and reports the outcome as a boolean.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateFilterSelectionUseCase extends UseCase {
    /**
     * All three arguments are required.
     */
    boolean invoke(@NotNull Filter selectedFilter, @NotNull FilterGroup selectedGroup,
                   @NotNull FilterData currentData);
}
