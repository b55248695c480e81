package com.telvilia.mobile.common.dto.coupanggpt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant carries a string equal to its own name. For example, RDS_FLEXBOX_V2 has value
 * "RDS_FLEXBOX_V2".
 */
public enum CoupangGPTResponseFormat {
    HTML("HTML"),
    MARKDOWN("MARKDOWN"),
    PLAINTEXT("PLAINTEXT"),
    PLAINTEXT_V2("PLAINTEXT_V2"),
    RDS_RICH_TEXT("RDS_RICH_TEXT"),
    RDS_FLEXBOX("RDS_FLEXBOX"),
    RDS_FLEXBOX_V2("RDS_FLEXBOX_V2"),
    TAB_FLEXBOX("TAB_FLEXBOX");

    /**
     * Returns a representation of an immutable list of CoupangGPTResponseFormat entries that can be
     * accessed by index or iterated in the same order as declared.
     */
    private static final EnumEntries<CoupangGPTResponseFormat> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    /**
     * The value is stored apart from name(), so renaming a constant keeps the old string unless
     * this argument is edited too.
     */
    CoupangGPTResponseFormat(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<CoupangGPTResponseFormat> getEntries() {
        return entries;
    }
}
