/*
 * Categories of exception cases for measurement. There is one constant, FEATURE_CONTROL, whose
 * display string is set by the constructor and read back through getDisplayName.
 */
package com.telvilia.mobile.platform.monitoring.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * AMP 측정 예외 케이스를 정의하는 카테고리
 */
public enum AMPExceptionCategory {
    FEATURE_CONTROL("featureControl");

    public static @NotNull EnumEntries<AMPExceptionCategory> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once during static initialization, after the constants exist, so each getEntries call
     * returns the same list object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }

    @NotNull
    private final String displayName;

    AMPExceptionCategory(String displayName) {
        this.displayName = displayName;
    }
}
