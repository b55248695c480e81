/*
 * Four share page kinds, also exposed as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.share.common.featureflag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SharePage {
    ProductDetail,
    CampaignList,
    PromotionList,
    CategoryList;

    /**
     * Built once so getEntries() skips the array copy values() makes per call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<SharePage> getEntries() {
        return $ENTRIES;
    }
}
