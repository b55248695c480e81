/*
 * Contract for keeping a single search filter: read it (possibly null), save a non-null one, or
 * clear it.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.dto.search.filter.Filter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RetainFilterDataSource {

    @Nullable
    Filter getFilter();

    void saveFilter(@NotNull Filter filter);

    void clear();
}
