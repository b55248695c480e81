/*
 * Lists five trade-in product fields, each carrying a fixed lowerCamel string key that getValue
 * returns; getEntries exposes the constants in declaration order.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TradeInProductField {
    MODEL_ID("modelId"),
    MODEL_FULL_NAME("modelFullName"),
    PRICE("price"),
    THUMBNAIL_URL("thumbnailUrl"),
    PROGRAM("program");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
    @NotNull
    private final String value;  // 필드별 식별자를 관리하는 필드

    /**
     * Runs once per constant when the class initializes, and the value is never reassigned
     * afterwards.
     */
    TradeInProductField(String value) {
        this.value = value;
    }

    // 외부에서 접근할 수 있도록 getter 메서드 제공
    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<TradeInProductField> getEntries() {
        return $ENTRIES;
    }
}
