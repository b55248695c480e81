/*
 * Two-value enum that tells whether a selection was suggested by the system or chosen manually,
 * with a cached Kotlin entries view.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Selection 소스 타입
 */
public enum SelectionSource {
    /** 시스템 자동 제안 */
    SYSTEM,
    
    /** 사용자 수동 선택 */
    MANUAL;

    /**
     * Built once from values() when the class loads, so getEntries returns this same list instance
     * on every call.
     */
    private static final EnumEntries<SelectionSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SelectionSource> getEntries() {
        return $ENTRIES;
    }
}
