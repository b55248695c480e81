package com.telvilia.mobile.rds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable result of a size check: the size before and after, and whether the change is
 * significant.
 */
public final class SizeChangeInfo {
    private final int oldSize;
    private final int newSize;
    private final boolean isSignificant;

    public SizeChangeInfo(int oldSize, int newSize, boolean isSignificant) {
        this.oldSize = oldSize;
        this.newSize = newSize;
        this.isSignificant = isSignificant;
    }

    /**
     * The sizes have no getters; they take part only in equals, hashCode and toString.
     */
    public final boolean isSignificant() {
        return this.isSignificant;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeChangeInfo)) {
            return false;
        }
        SizeChangeInfo info = (SizeChangeInfo) other;
        if (this.oldSize != info.oldSize) {
            return false;
        }
        if (this.newSize != info.newSize) {
            return false;
        }
        return this.isSignificant == info.isSignificant;
    }

    @Override
    public int hashCode() {
        // Combines all three fields, so instances that are equal also hash alike.
        int result = Integer.hashCode(this.oldSize);
        return (((result * 31) + Integer.hashCode(this.newSize)) * 31) + Boolean.hashCode(this.isSignificant);
    }

    @Override
    @NotNull
    public String toString() {
        return "SizeChangeInfo(oldSize=" + this.oldSize + ", newSize=" + this.newSize + ", isSignificant=" + this.isSignificant + ")";
    }
}
