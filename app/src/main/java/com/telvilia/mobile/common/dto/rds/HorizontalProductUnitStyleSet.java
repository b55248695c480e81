/*
 * Names the horizontal product unit template variants as IProductUnitStyleSet values, with a
 * cached, read-only entries list.
 */
package com.telvilia.mobile.common.dto.rds;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/*
 * 템플릿 별로 다른 스타일셋을 분류하기 위한 타입입니다.
 *
 */
@Keep
public enum HorizontalProductUnitStyleSet implements IProductUnitStyleSet {
    DEFAULT,
    SMALL_IMAGE;

    @NotNull
    public static EnumEntries<HorizontalProductUnitStyleSet> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class load, after the constants exist, from the values() array.
     */
    private static final EnumEntries<HorizontalProductUnitStyleSet> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
