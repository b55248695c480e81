/*
 * Declares a void contract for merging extra filter groups into the given FilterData.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MergeAsyncFilterGroupListUseCase extends UseCase {
    /**
     * The filter data is required, but the group list may be null.
     */
    void invoke(@NotNull FilterData filterData, @Nullable List<FilterGroup> additionalGroups);
}
