/*
 * Immutable value holding one height ratio, with equality, hashing and text built only from that
 * float.
 */
package com.telvilia.mobile.paybox.ui.feature.main;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BottomSheetState {
    public static final int $stable = 0;
    private final float heightRatio;

    public final float getHeightRatio() {
        return this.heightRatio;
    }

    public BottomSheetState(float f) {
        this.heightRatio = f;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Float.compare makes NaN equal NaN and makes 0.0f differ from -0.0f. Float.hashCode
        // agrees with that, so equal states hash alike.
        return (other instanceof BottomSheetState) && Float.compare(this.heightRatio, ((BottomSheetState) other).heightRatio) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.heightRatio);
    }

    @Override
    public String toString() {
        // For example, 0.75f prints as BottomSheetState(heightRatio=0.75).
        return "BottomSheetState(heightRatio=" + this.heightRatio + ")";
    }
}
