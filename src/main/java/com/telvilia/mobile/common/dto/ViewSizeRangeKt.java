/*
 * Null-tolerant helpers over ViewSizeRange: one checks that a range has both a lower and an upper
 * bound, the others turn a fixed size or a ratio of a given length into an int, falling back to 0.
 */
package com.telvilia.mobile.common.dto;

public final class ViewSizeRangeKt {
    public static final boolean isComplete(ViewSizeRange viewSizeRange) {
        if (viewSizeRange != null) {
            // A lower bound is either minSize or minRatio and an upper bound is either maxSize or
            // maxRatio; a range is complete only with one of each, so minSize alone returns false.
            if (viewSizeRange.getMinSize() != null || viewSizeRange.getMinRatio() != null) {
                if (viewSizeRange.getMaxSize() == null && viewSizeRange.getMaxRatio() == null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public static final int getMaxSizeOrZero(ViewSizeRange viewSizeRange) {
        Integer valueOf;
        if (viewSizeRange == null) {
            return 0;
        }
        Number maxSize = viewSizeRange.getMaxSize();
        if (maxSize != null) {
            // intValue truncates a fractional size, so 120.9 becomes 120.
            valueOf = maxSize.intValue();
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        }
        return 0;
    }

    public static final int getMaxRatioSize(ViewSizeRange viewSizeRange, int i) {
        Integer valueOf;
        if (viewSizeRange == null) {
            return 0;
        }
        Number maxRatio = viewSizeRange.getMaxRatio();
        if (maxRatio != null) {
            // The product is truncated toward zero, so a ratio of 0.75 on a length of 360 gives
            // 270 and 0.333 on 100 gives 33; a range holding only maxSize still returns 0 here.
            valueOf = Integer.valueOf((int) (maxRatio.floatValue() * ((float) i)));
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        }
        return 0;
    }

    public static final int getMinSizeOrZero(ViewSizeRange viewSizeRange) {
        Integer valueOf;
        if (viewSizeRange == null) {
            return 0;
        }
        Number minSize = viewSizeRange.getMinSize();
        if (minSize != null) {
            valueOf = minSize.intValue();
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        }
        return 0;
    }

    public static final int getMinRatioSize(ViewSizeRange viewSizeRange, int i) {
        Integer valueOf;
        if (viewSizeRange == null) {
            return 0;
        }
        Number minRatio = viewSizeRange.getMinRatio();
        if (minRatio != null) {
            valueOf = Integer.valueOf((int) (minRatio.floatValue() * ((float) i)));
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        }
        return 0;
    }
}
