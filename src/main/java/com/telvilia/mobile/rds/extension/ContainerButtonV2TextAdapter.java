/*
 * Rich text container adapter that sends the text it receives to a ContainerButtonV2 through the
 * button's setText.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter;
import com.telvilia.mobile.rds.parts.ContainerButtonV2;

public final class ContainerButtonV2TextAdapter extends RichTextContainerDefaultRespectNullAdapter {
    private ContainerButtonV2 button;

    @Override
    public void setRichText(CharSequence richText) {
        this.button.setText(richText);
    }

    protected ContainerButtonV2TextAdapter() {
        super(null, false);
    }
}
