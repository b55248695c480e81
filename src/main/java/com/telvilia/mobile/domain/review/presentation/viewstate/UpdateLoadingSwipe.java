/*
 * Immutable view state that carries whether the swipe-to-refresh loading indicator is active.
 * Instances compare by that one flag, so equal values count as the same state.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

public final class UpdateLoadingSwipe implements ViewState {

    private final boolean refresh;

    public UpdateLoadingSwipe(boolean refresh) {
        this.refresh = refresh;
    }

    public final boolean getRefresh() {
        return this.refresh;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateLoadingSwipe)) return false;

        UpdateLoadingSwipe that = (UpdateLoadingSwipe) o;
        return refresh == that.refresh;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(refresh);
    }

    @Override
    public String toString() {
        // The label reads isRefresh even though the field and getter use refresh, so log output
        // shows a different name than the code.
        return "UpdateLoadingSwipe(isRefresh=" + refresh + ")";
    }
}
