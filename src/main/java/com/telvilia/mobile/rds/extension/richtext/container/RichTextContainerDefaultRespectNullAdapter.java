/*
 * TextView-backed adapter: the first text passes the parent's null gate and goes to setText, color
 * and size are read from the view, clickability turns on link movement and a refresh relays out
 * the view. Each callback checks the view for null and then does nothing or falls back.
 */
package com.telvilia.mobile.rds.extension.richtext.container;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import com.telvilia.mobile.rds.extension.util.TextHelperKt;

public class RichTextContainerDefaultRespectNullAdapter extends RespectNullRichTextContainerAdapter {

    private final TextView textView;

    public RichTextContainerDefaultRespectNullAdapter(TextView textView, boolean respectNull) {
        super(respectNull);
        this.textView = textView;
    }

    @Override
    public void applyText(CharSequence spannable) {
        // Reads through getTextView rather than the field, so a subclass that overrides the getter
        // redirects every callback.
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(spannable);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    @ColorInt
    public int getFontColor() {
        TextView textView = getTextView();
        // With a null view this returns black, the same as the interface default.
        return textView != null ? textView.getCurrentTextColor() : Color.BLACK;
    }

    @Override
    @Px
    public float getTextSize() {
        TextView textView = getTextView();
        // With a null view this returns 0, not the interface default of 14.
        return textView != null ? textView.getTextSize() : 0;
    }

    @Override
    public void onSpannableIsClickable() {
        TextView textView = getTextView();
        if (textView != null) {
            TextHelperKt.enableLinkMovement(textView);
        }
    }

    @Override
    public void onSpannableRefreshed(CharSequence spannable) {
        // The spannable argument is unused; only the layout is refreshed, so the new text has to
        // be on the view already.
        TextView textView = getTextView();
        if (textView != null) {
            TextHelperKt.refreshLayout(textView);
        }
    }
}
