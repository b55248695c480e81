/*
 * Singleton rich-text processor manager. Its static block registers an image span processor under
 * the key "RDS_IMAGE" on the shared INSTANCE.
 */
package com.telvilia.mobile.commonui.widget;

import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager;

import org.jetbrains.annotations.NotNull;

final class AnimatedAISummaryTextProcessorManager extends CustomRichTextItemProcessorManager {

    @NotNull
    public static final AnimatedAISummaryTextProcessorManager INSTANCE = new AnimatedAISummaryTextProcessorManager();

    private AnimatedAISummaryTextProcessorManager() {
    }

    static {
        // Static initializers run in textual order, so INSTANCE has already been built when this
        // registration runs.
        INSTANCE.registerProcessor("RDS_IMAGE", new AnimatedAISummaryImageSpanProcessor());
    }
}
