/*
 * Holds the current FilterData, which may be set to null, and answers per-key queries: whether a
 * filter key is selected, disabled or default, and which FilterGroup it belongs to, possibly null.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FilterDataRepository extends Repository {
    void setFilterData(@Nullable FilterData filterData);
    @Nullable FilterData getFilterData();
    boolean isFilterSelected(@NotNull String filterKey);
    boolean isFilterDisabled(@NotNull String filterKey);
    boolean isFilterDefault(@NotNull String filterKey);
    @Nullable FilterGroup getFilterGroup(@NotNull String filterKey);
}
