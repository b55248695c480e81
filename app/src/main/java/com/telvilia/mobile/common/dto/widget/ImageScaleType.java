/*
 * Maps a scale-type name to a constant wrapping Android's ImageView.ScaleType, with NONE as the
 * catch-all carrying no scale type.
 */
package com.telvilia.mobile.common.dto.widget;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum ImageScaleType {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    FIT_XY(ImageView.ScaleType.FIT_XY),
    NONE(null);

    @NonNull
    public static ImageScaleType find(@Nullable final String value) {
        if (null == value) {
            return NONE;
        }

        // Compares against the ScaleType constant name, case-sensitively: "FIT_XY" gives FIT_XY,
        // while "fit_xy" or an unknown name gives NONE. NONE itself is skipped because its value
        // is null.
        for (final ImageScaleType item : ImageScaleType.values()) {
            if ((null != item.value()) && value.equals(item.value().name())) {
                return item;
            }
        }

        return NONE;
    }

    ImageScaleType(final ImageView.ScaleType value) {
        this.value = value;
    }

    final ImageView.ScaleType value;

    public ImageView.ScaleType value() {
        return value;
    }
}
