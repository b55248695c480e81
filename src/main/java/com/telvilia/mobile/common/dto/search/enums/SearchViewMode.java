/*
 * Search screen modes, each carrying whether going back is allowed: BEFORE_SEARCH returns true
 * from canBackState, and SEARCH returns false.
 */
package com.telvilia.mobile.common.dto.search.enums;

import androidx.annotation.Keep;

/**
 * 검색화면 모드 state
 */
@Keep
public enum SearchViewMode {
    BEFORE_SEARCH(true),
    SEARCH(false);

    boolean canBackState;

    SearchViewMode(boolean canBackState) {
        this.canBackState = canBackState;
    }

    public boolean canBackState() {
        return canBackState;
    }
}
