/*
 * Names the four cart actions that product unit cart calls take as their operation type.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CartOperationType {
    ADD_TO_CART,           // 장바구니 담기
    REMOVE_FROM_CART,      // 장바구니 빼기
    INCREASE_QUANTITY,     // 수량 증가
    DECREASE_QUANTITY;     // 수량 감소

    /**
     * Built once when the class loads, so getEntries shares one list instead of copying values()
     * on each call.
     */
    private static final EnumEntries<CartOperationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CartOperationType> getEntries() {
        return $ENTRIES;
    }
}
