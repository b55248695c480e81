/*
 * Process-wide holder for one search filter: the filter lives in a static field, so every caller
 * going through INSTANCE reads and writes the same value.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.dto.search.filter.Filter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetainFilterObject {
    @NotNull
    public static final RetainFilterObject INSTANCE;
    private static Filter filter;

    public final void clear() {
        filter = null;
    }

    @Nullable
    public final Filter getFilter() {
        return filter;
    }

    public final void setFilter(@Nullable Filter filter) {
        RetainFilterObject.filter = filter;
    }

    /**
     * The private constructor and the static initializer below make INSTANCE the only instance of
     * this class.
     */
    private RetainFilterObject() {
    }

    static {
        RetainFilterObject instance = new RetainFilterObject();
        INSTANCE = instance;
    }
}
