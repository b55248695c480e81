/*
 * Labels for the start and end of an image load and of an expanded image load.
 */
package com.telvilia.mobile.common.logger.image;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdpImageTimeLabel {
    IMAGE_START, IMAGE_END,
    EXPANDED_IMAGE_START, EXPANDED_IMAGE_END;

    /**
     * Built once from values(), so every getEntries call returns this same list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SdpImageTimeLabel> getEntries() {
        return ENTRIES;
    }
}
