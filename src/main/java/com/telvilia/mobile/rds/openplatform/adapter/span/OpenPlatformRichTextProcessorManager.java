/*
 * Single shared manager whose static block passes an OpenPlatformImageSpanProcessor to
 * registerProcessor under the key RDS_IMAGE when the class first loads.
 */
package com.telvilia.mobile.rds.openplatform.adapter.span;

import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager;

import org.jetbrains.annotations.NotNull;

public final class OpenPlatformRichTextProcessorManager extends CustomRichTextItemProcessorManager {

    @NotNull
    public static final OpenPlatformRichTextProcessorManager INSTANCE = new OpenPlatformRichTextProcessorManager();

    static {
        INSTANCE.registerProcessor("RDS_IMAGE", new OpenPlatformImageSpanProcessor());
    }

    /**
     * Private, so no code outside this class can create another instance beside INSTANCE.
     */
    private OpenPlatformRichTextProcessorManager() {
    }
}
