package com.telvilia.mobile.common.dto.search;

/**
 * Ways to reset filters.
 */
public enum FilterResetType {
    NONE,
    CLEAR_ALL,
    EXCEPT_SORT,
    PORTION,
    SELECTED_FILTERS,
    FORCE_FETCH_FILTERS
}
