package com.telvilia.mobile.common.dto.search;

/**
 * Loading states for filters.
 */
public enum FilterLoadingStatus {
    INIT,
    DONE,
    LOADING,
    FAIL,
    STOP,
    UI_CHANGED
}
