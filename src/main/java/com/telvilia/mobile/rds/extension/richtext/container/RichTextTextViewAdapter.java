/*
 * Plain TextView adapter with no null gate: setText on init, a layout refresh on update and link
 * movement when clickable; color and size fall back to the interface defaults.
 */
package com.telvilia.mobile.rds.extension.richtext.container;

import android.widget.TextView;

import com.telvilia.mobile.rds.extension.util.TextHelperKt;

public class RichTextTextViewAdapter implements RichTextContainerAdapter {

    private final TextView textView;

    public RichTextTextViewAdapter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onSpannableInitialized(CharSequence spannable) {
        // A null spannable goes straight to setText here.
        if (textView != null) {
            textView.setText(spannable);
        }
    }

    @Override
    public void onSpannableRefreshed(CharSequence spannable) {
        if (textView != null) {
            TextHelperKt.refreshLayout(textView);
        }
    }

    @Override
    public void onSpannableIsClickable() {
        if (textView != null) {
            TextHelperKt.enableLinkMovement(textView);
        }
    }
}
