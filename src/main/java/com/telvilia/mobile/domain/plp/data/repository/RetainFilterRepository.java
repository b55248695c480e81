/*
 * Contract for keeping a selected Filter across pages. It gets, saves and clears the filter,
 * checks whether a filter is a retain target, reports the filter type, and decides from a deal
 * list's filter data whether the page needs a refresh.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.domain.plp.dto.RetainFilterRefreshPageVO;
import com.telvilia.mobile.domain.plp.dto.RetainFilterType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RetainFilterRepository {

    /**
     * Exposes the Companion singleton through the interface, so callers can use the companion
     * field without touching INSTANCE.
     */
    @NotNull
    public static final Companion companion = Companion.INSTANCE;
    /**
     * These two ids are also declared in Companion with identical values, so any change must be
     * made in both places to keep them in step.
     */
    @NotNull
    public static final String FILTER_ID_ROCKET = "SERVICE-ROCKET_DELIVERY";
    @NotNull
    public static final String FILTER_ID_JIKGU = "SERVICE-COUPANG_GLOBAL";

    /**
     * May return null, so callers must handle the case where no Filter is returned.
     */
    @Nullable
    Filter getFilter();

    /**
     * Accepts a null filter; the answer for null depends on the implementation.
     */
    boolean isRetainTargetFilter(@Nullable Filter filter);

    void saveFilter(@NotNull Filter filter);

    void clearFilter();

    /**
     * Takes the deal list's filter data, which may be null, and always returns a non-null
     * RetainFilterRefreshPageVO.
     */
    @NotNull
    RetainFilterRefreshPageVO needToRefreshPageByRetainFilter(@Nullable FilterData dealListFilterData);

    @NotNull
    RetainFilterType getFilterType();

    /**
     * The private constructor leaves INSTANCE as the only Companion object, and it is shared
     * through the interface's companion field.
     */
    public static final class Companion {

        static final Companion INSTANCE = new Companion();
        @NotNull
        public static final String FILTER_ID_ROCKET = "SERVICE-ROCKET_DELIVERY";
        @NotNull
        public static final String FILTER_ID_JIKGU = "SERVICE-COUPANG_GLOBAL";

        private Companion() {
            super();
        }
    }
}
