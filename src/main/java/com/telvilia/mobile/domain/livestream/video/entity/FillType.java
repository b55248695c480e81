/*
 * Decides how a video of one pixel size is scaled onto a target size. Each constant is a scaling
 * mode, and calculateScaleSize turns a mode plus the source and target sizes into an (x, y) scale
 * pair. DEFAULT leaves the size alone and FILL stretches each axis on its own. FILL_INSIDE and
 * FILL_CROP use one scale for both axes, so they keep the aspect ratio.
 */
package com.telvilia.mobile.domain.livestream.video.entity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public enum FillType {
    DEFAULT,
    FILL,
    FILL_INSIDE,
    FILL_CROP;

    /**
     * Built once from values(), so getEntries returns the same list of constants, in declaration
     * order, on every call.
     */
    private static final EnumEntries<FillType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FillType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the horizontal and vertical scale that maps the source size onto the target size,
     * or (1, 1) when any dimension is not positive.
     */
    @NotNull
    public final Pair<Float, Float> calculateScaleSize(int width, int height, int targetWidth, int targetHeight) {
        float scaleX;
        float scaleY;
        if (width <= 0 || height <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return TuplesKt.to(Float.valueOf(1.0f), Float.valueOf(1.0f));
        }
        switch (this) {
            case DEFAULT:
                return TuplesKt.to(Float.valueOf(1.0f), Float.valueOf(1.0f));
            case FILL:
                // Each axis is scaled separately, so the aspect ratio can change: 100x50 into
                // 200x200 gives (2.0, 4.0).
                scaleX = (float) targetWidth / width;
                scaleY = (float) targetHeight / height;
                break;
            case FILL_INSIDE:
                float scaleX2 = (float) targetWidth / width;
                float scaleY2 = (float) targetHeight / height;
                float scale = (width <= targetWidth || height <= targetHeight) ? RangesKt.i(scaleX2, scaleY2) : RangesKt.d(scaleX2, scaleY2);
                return TuplesKt.to(Float.valueOf(scale), Float.valueOf(scale));
            case FILL_CROP:
                // Cross-multiplying compares the source and target aspect ratios without division.
                // For 100x50 into 200x200, 100*200 = 20000 is more than 200*50 = 10000, so the
                // height ratio 4.0 is used on both axes.
                float scale2 = (width * targetHeight <= targetWidth * height) ? (float) targetWidth / width : (float) targetHeight / height;
                return TuplesKt.to(Float.valueOf(scale2), Float.valueOf(scale2));
            default:
                throw new NoWhenBranchMatchedException();
        }
        return TuplesKt.to(Float.valueOf(scaleX), Float.valueOf(scaleY));
    }
}
