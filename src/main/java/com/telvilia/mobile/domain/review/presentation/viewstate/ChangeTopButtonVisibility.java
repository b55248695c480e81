/*
 * Immutable view state holding one flag that says whether the top button should be shown. Two
 * instances are equal exactly when their flags match, so code comparing states treats a repeated
 * value as unchanged.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

public final class ChangeTopButtonVisibility implements ViewState {

    private final boolean visible;

    public ChangeTopButtonVisibility(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangeTopButtonVisibility)) return false;

        ChangeTopButtonVisibility that = (ChangeTopButtonVisibility) o;
        return visible == that.visible;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals.
        return Boolean.hashCode(visible);
    }

    @Override
    public String toString() {
        return "ChangeTopButtonVisibility(visible=" + visible + ")";
    }
}
