/*
 * Provides string constants used by search filtering, plus factory methods that build Filter,
 * FilterGroupVO and FilterVO objects from a value and title, with every other constructor argument
 * fixed. All members are static.
 */
package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterViewType;
import com.telvilia.mobile.common.dto.search.filter.Filter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FilterBaseUtil {
    @NotNull
    public static final String PRESET_FILTER = "presetFilter";
    @NotNull
    public static final String BEST_PRICE = "BEST_PRICE";
    @NotNull
    public static final String BUSINESS_MALL = "BUSINESS_MALL";
    @NotNull
    public static final String LIGHT_SPEED = "LIGHT_SPEED";
    /**
     * The constant's name and value differ here, as they also do for ROCKET_WOW and ROCKET_GLOBAL;
     * comparisons see the value, so CAVENUE matches "TOP_BRAND".
     */
    @NotNull
    public static final String CAVENUE = "TOP_BRAND";
    @NotNull
    public static final String RLUX = "RLUX";
    @NotNull
    public static final String ROCKET_FRESH = "ROCKET_FRESH";
    @NotNull
    public static final String ROCKET_DELIVERY = "ROCKET_DELIVERY";
    @NotNull
    public static final String ROCKET_SUBSCRIPTION_DELIVERY = "SUBSCRIPTION_DELIVERY";
    @NotNull
    public static final String DELIVERY_TOGGLE = "DELIVERY_TOGGLE";
    @NotNull
    public static final String ROCKET_SAME_DAY_DELIVERY = "ROCKET_SAME_DAY_DELIVERY";
    @NotNull
    public static final String ROCKET_DAWN_DELIVERY = "ROCKET_DAWN_DELIVERY";
    @NotNull
    public static final String ROCKET_WOW = "ROCKET_WOW_DELIVERY";
    @NotNull
    public static final String ROCKET_ALL = "ROCKET_ALL";
    @NotNull
    public static final String ROCKET_GLOBAL = "OVERSEA_DELIVERY";

    @NotNull
    public static final String LS_CATEGORY = "LS_";

    @NotNull
    public static final String FILTER_VALUE_INCLUDE = "INCL";
    @NotNull
    public static final String FILTER_VALUE_EXCLUDE = "EXCL";

    /**
     * Builds a Filter with no group value; see createGroupedFilter for the grouped form.
     */
    public static final Filter createFilter(final String filterValue, final String title) {
        return new Filter(null, false, false, false, filterValue, title, null, null, null, null, null, null, null, false, null, null, null, null, null, 0L, false, 2097103, null);
    }

    /**
     * Puts filterGroupValue in the first argument, where createFilter passes null; the other fixed
     * arguments match, apart from the trailing int.
     */
    public static final Filter createGroupedFilter(final String filterGroupValue, final String filterValue, final String title) {
        return new Filter(filterGroupValue, false, false, false, filterValue, title, null, null, null, null, null, null, null, false, null, null, null, null, null, 0L, false, 2097102, null);
    }

    /**
     * Takes a raw List and passes it straight through as the third constructor argument, so its
     * element type is not checked at compile time.
     */
    public static final FilterGroupVO createFilterGroup(final String filterGroupValue, final String title, final FilterViewType filterViewType, final List list) {
        return new FilterGroupVO(filterGroupValue, title, list, null, filterViewType, false, 0, false, null, null, null, 0, null, 0, false, false, null, null, false, null, false, 0, 4194280, null);
    }

    /**
     * Passes filterValue as both of the first two FilterVO arguments, followed by the title.
     */
    public static final FilterVO createFilterItem(final String filterValue, final String title) {
        return new FilterVO(filterValue, filterValue, title, null, false, null, null, null, 0, null, null, null, false, false, null, 0L, 0, null, null, null, false, false, null, null, null, 33554424, null);
    }
}
