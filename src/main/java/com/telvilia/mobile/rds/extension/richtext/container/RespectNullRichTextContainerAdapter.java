/*
 * Base adapter that screens the first spannable through orEmptyText with the respectNull flag, and
 * passes it to the subclass's applyText only when that check passes.
 */
package com.telvilia.mobile.rds.extension.richtext.container;

import com.telvilia.mobile.rds.extension.util.TextHelperKt;

public abstract class RespectNullRichTextContainerAdapter implements RichTextContainerAdapter {

    private final boolean respectNull;

    public RespectNullRichTextContainerAdapter(boolean respectNull) {
        this.respectNull = respectNull;
    }

    /**
     * Final, so subclasses cannot skip the check and supply display through applyText instead.
     */
    @Override
    public final void onSpannableInitialized(CharSequence spannable) {
        // The original spannable reaches applyText, not the result of orEmptyText.
        if (TextHelperKt.orEmptyText(spannable, respectNull) != null) {
            applyText(spannable);
        }
    }

    public abstract void applyText(CharSequence spannable);
}
