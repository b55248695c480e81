/*
 * Callback contract for a host that shows rich text: it receives the spannable when first built
 * and when refreshed, is told when the text is clickable, and may supply color and size.
 */
package com.telvilia.mobile.rds.extension.richtext.container;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import org.jetbrains.annotations.Nullable;

public interface RichTextContainerAdapter {
    void onSpannableInitialized(@Nullable CharSequence spannable);

    void onSpannableRefreshed(@Nullable CharSequence spannable);

    void onSpannableIsClickable();

    @ColorInt
    default int getFontColor() {
        return Color.BLACK;
    }

    @Px
    default float getTextSize() {
        return 14f;
    }
}
