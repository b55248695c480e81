/*
 * Enumerates push purposes, each with a fixed hidden flag; PERSONALIZED_COUPON is the only purpose
 * marked hidden. getEntries returns the constants as a list built once when the class loads.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PushPurpose {
    PUSH_ORDER_CONFIRMATION(false),
    PRODUCT_REVIEW(false),
    PERSONALIZED_COUPON(true),
    CS_SURVEY(false),
    RESTOCK_NOTIFICATION(false)
    ;

    private final boolean isHidden;

    PushPurpose(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public final boolean isHidden() {
        return this.isHidden;
    }

    @NotNull
    private static final EnumEntries<PushPurpose> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PushPurpose> getEntries() {
        return $ENTRIES;
    }
}
