/*
 * Names groups of attribute options, from ALL through the TELCO_ subscription type, USIM, plan and
 * discount type to INSURANCE, with getEntries returning a Kotlin EnumEntries list built once from
 * values().
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AttributeOptionGroupType {
    ALL,
    TELCO_SUBSCRIPTION_TYPE,
    TELCO_USIM,
    TELCO_PLAN,
    TELCO_DISCOUNT_TYPE,
    INSURANCE;
    @NotNull
    public static EnumEntries<AttributeOptionGroupType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
