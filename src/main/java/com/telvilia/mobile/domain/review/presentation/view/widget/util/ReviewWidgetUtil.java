/*
 * Helper that changes a RatingBar's touch handling by writing a private AbsSeekBar field through
 * reflection.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.util;

import android.widget.AbsSeekBar;
import android.widget.RatingBar;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.lang.reflect.Field;

public class ReviewWidgetUtil {
    private static final String TAG = "ReviewWidgetUtil";
    // Overrides the rating bar's private touch progress offset through reflection
    public static void applyRatingBarTouchOffset(final RatingBar ratingBar) {
        // Runs only when VersionUtils.isSupportedVersion passes; otherwise the bar keeps its own
        // offset.
        if (VersionUtils.isSupportedVersion()) {
            try {
                Field targetField = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                // Needed because the field is private. If the lookup or the write throws, the
                // exception is logged and the bar is left unchanged.
                targetField.setAccessible(true);
                targetField.set(ratingBar, 0.4f);
            } catch (Exception e) {
                L.d(TAG, e);
            }
        }
    }
}
