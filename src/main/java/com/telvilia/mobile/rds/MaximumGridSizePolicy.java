/*
 * Grid size policy that remembers the largest other-direction value it is given and multiplies
 * that maximum by a limit to get a total size. Border calculation is delegated to a helper in the
 * recyclerview package, while reset and change checking forward to the interface defaults.
 */
package com.telvilia.mobile.rds;

import androidx.recyclerview.widget.InternalRdsGridLayoutManagerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaximumGridSizePolicy implements GridSizePolicy {
    private int maxInOtherDirection;

    @Override // com.telvilia.mobile.rds.GridSizePolicy
    public void calculateMaxInOtherDirection(float u, int start, int count, int padding) {
        // The stored maximum only grows and the float is truncated when stored: 12.7 is kept as
        // 12, and a later 12.5 still exceeds 12 and is stored again as 12.
        if (u > this.maxInOtherDirection) {
            this.maxInOtherDirection = (int) u;
        }
    }

    @Override // com.telvilia.mobile.rds.GridSizePolicy
    public void resetInternalState(int newOtherDirectionLimit) {
        // The default body does nothing, so the maximum survives a reset and can only rise over
        // the object's life.
        GridSizePolicy.DefaultImpls.resetInternalState(this, newOtherDirectionLimit);
    }

    @Override // com.telvilia.mobile.rds.GridSizePolicy
    public int calculateOtherDirectionTotalSize(int limit) {
        // For example, a maximum of 40 and a limit of 3 give 120; before any value arrives the
        // maximum is 0, so the result is 0.
        return this.maxInOtherDirection * limit;
    }

    @Override // com.telvilia.mobile.rds.GridSizePolicy
    @NotNull
    public int[] calculateItemBorders(@Nullable int[] precomputed, int mPrimarySize, int mSpacing) {
        return InternalRdsGridLayoutManagerKt.calculateItemBordersForMaximumPolicy(precomputed, mPrimarySize, mSpacing);
    }

    @Override // com.telvilia.mobile.rds.GridSizePolicy
    public boolean shouldAdjustSize(int maxCached, int newMinSize) {
        // Any difference, larger or smaller, asks for an adjustment.
        return maxCached != newMinSize;
    }

    @Override // com.telvilia.mobile.rds.GridSizePolicy
    @NotNull
    public SizeChangeInfo checkSizeChange(int newOtherDirectionLimit) {
        // Both sizes in the result equal calculateOtherDirectionTotalSize(newOtherDirectionLimit),
        // and the result is never marked significant.
        return GridSizePolicy.DefaultImpls.checkSizeChange(this, newOtherDirectionLimit);
    }
}
