/*
 * Names the vertical product unit template variants, DEFAULT, FULL_BLEED and SIMPLIFIED, as
 * IProductUnitStyleSet values with a cached, read-only entries list.
 */
package com.telvilia.mobile.common.dto.rds;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 템플릿 별로 다른 스타일셋을 분류하기 위한 타입입니다.
 *
 */
@Keep
public enum VerticalProductUnitStyleSet implements IProductUnitStyleSet {
    DEFAULT,
    FULL_BLEED,
    SIMPLIFIED;

    @NotNull
    public static EnumEntries<VerticalProductUnitStyleSet> getEntries() {
        return $ENTRIES;
    }

    /**
     * Initialized after the three constants, so values() already holds all of them.
     */
    private static final EnumEntries<VerticalProductUnitStyleSet> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
