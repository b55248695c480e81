/*
 * Value object for a title bar height and opaque flag. It is compared, hashed and printed using
 * both fields.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigateTitleBarState implements ViewState {
    private final int height;
    private final boolean opaque;

    public NavigateTitleBarState(final int height, final boolean opaque) {
        this.height = height;
        this.opaque = opaque;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean isOpaque() {
        return this.opaque;
    }

    /**
     * Returns true only for another NavigateTitleBarState with the same height and opaque flag.
     * The class is final, so no subclass can break symmetry.
     */
    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateTitleBarState)) {
            return false;
        } else {
            NavigateTitleBarState state = (NavigateTitleBarState)other;
            if (this.height != state.height) {
                return false;
            } else {
                return this.opaque == state.opaque;
            }
        }
    }

    /**
     * Result is 31 times the height hash plus the boolean hash. For height 100 and opaque true
     * that is 3100 + 1231 = 4331, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.height);
        return result * 31 + Boolean.hashCode(this.opaque);
    }

    @Override
    @NotNull
    public String toString() {
        return "NavigateTitleBarState(height=" + this.height + ", isOpaque=" + this.opaque + ")";
    }
}
