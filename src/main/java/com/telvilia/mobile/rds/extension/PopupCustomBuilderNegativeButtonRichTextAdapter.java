/*
 * Rich text adapter that passes the text it receives to a popup custom builder as the negative
 * button label. The clickable and refresh callbacks have empty bodies, so spans in the label get
 * no extra handling here.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.mobile.rds.extension.richtext.container.RespectNullRichTextContainerAdapter;
import com.telvilia.mobile.rds.units.popup.RdsPopup;

public final class PopupCustomBuilderNegativeButtonRichTextAdapter extends RespectNullRichTextContainerAdapter {
    private RdsPopup.CustomBuilder customBuilder;

    @Override
    public void setRichText(CharSequence richText) {
        this.customBuilder.setNegativeButtonText(richText);
    }

    @Override
    public void onSpannableIsClickable() {
    }

    @Override
    public void onSpannableRefreshed(CharSequence spannable) {
    }

    protected PopupCustomBuilderNegativeButtonRichTextAdapter() {
        super(false);
    }
}
