/*
 * Contract for a pluggable sizing strategy given to a grid layout manager: it computes item
 * borders along the primary size, tracks a value in the other direction and turns it into a total
 * size. DefaultImpls holds shared bodies that implementers forward to.
 */
package com.telvilia.mobile.rds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GridSizePolicy {
    @NotNull
    int[] calculateItemBorders(@Nullable int[] precomputed, int primarySize, int spacing);

    void calculateMaxInOtherDirection(float u, int start, int count, int padding);

    void resetInternalState(int newOtherDirectionLimit);

    int calculateOtherDirectionTotalSize(int limit);

    boolean shouldAdjustSize(int maxCached, int newMinSize);

    @NotNull
    SizeChangeInfo checkSizeChange(int newOtherDirectionLimit);

    public static final class DefaultImpls {
        @NotNull
        public static SizeChangeInfo checkSizeChange(GridSizePolicy $this, int newOtherDirectionLimit) {
            int size = $this.calculateOtherDirectionTotalSize(newOtherDirectionLimit);
            // Old and new size are the same value and the flag is false, so hasChanged() on this
            // result is always false.
            return new SizeChangeInfo(size, size, false);
        }

        public static void resetInternalState(GridSizePolicy $this, int newOtherDirectionLimit) {
        }
    }
}
