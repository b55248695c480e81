/*
 * Immutable pair of preload width and height. It is compared and hashed by both numbers, and it is
 * serializable, so a copy with the same two values stays equal.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImagePreloadData implements Serializable {
    private final int preloadHeight;
    private final int preloadWidth;

    /**
     * Width comes first here even though the height field is declared first. Callers must pass
     * width before height.
     */
    public ImagePreloadData(int preloadWidth, int preloadHeight) {
        this.preloadWidth = preloadWidth;
        this.preloadHeight = preloadHeight;
    }

    public final int getPreloadHeight() {
        return this.preloadHeight;
    }

    public final int getPreloadWidth() {
        return this.preloadWidth;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false without reading any field.
        if (!(obj instanceof ImagePreloadData)) {
            return false;
        }
        ImagePreloadData imagePreloadData = (ImagePreloadData) obj;
        if (this.preloadWidth != imagePreloadData.preloadWidth) {
            return false;
        }
        return this.preloadHeight == imagePreloadData.preloadHeight;
    }

    @Override
    public int hashCode() {
        // Gives 31 * width + height. For example, width 100 and height 200 give 3100 + 200 = 3300,
        // so pairs that are equal always hash the same.
        return (Integer.hashCode(this.preloadWidth) * 31) + Integer.hashCode(this.preloadHeight);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImagePreloadData(preloadWidth=");
        sb.append(this.preloadWidth);
        sb.append(", preloadHeight=");
        sb.append(this.preloadHeight);
        sb.append(")");
        return sb.toString();
    }
}
