/*
 * Writes 0.4 into the private touch progress offset field that a RatingBar inherits from
 * AbsSeekBar, through reflection, and only when the version check passes. If the field cannot be
 * found or set, the error is logged and the bar is left unchanged.
 */
package com.telvilia.mobile.domain.review.util;

import android.widget.AbsSeekBar;
import android.widget.RatingBar;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.lang.reflect.Field;

public class ReviewWidgetUtil {
    public static void setTouchProgressOffset(RatingBar ratingBar) {
        if (VersionUtils.isVersionSupported()) {
            try {
                // the offset field is private in AbsSeekBar, so it is set through reflection
                Field offset = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                offset.setAccessible(true);
                offset.set(ratingBar, 0.4f);
            } catch (Exception e) {
                L.d("ReviewWidgetUtil", e);
            }
        }
    }
}
