/*
 * Lists the product-list-page features that can be switched on or off. Each constant carries a
 * feature identifier and an owner label, set once in the constructor and read back through final
 * getters, so the values never change at runtime.
 */
package com.telvilia.mobile.domain.plp.featurecontrol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlpFeatureControl {
    HIGHLIGHT_FRESH_DISCOUNT_PROMOTION(
            "ECFS-38303",
            "owner01"),
    IMPROVE_OOS_EXPERIENCE(
            "ECFS-52959",
            "owner02"),
    LOG_USED_OPTION_PICKER_IMPRESSION(
            "ECFS_59872",
            "owner03"),
    FIX_DOUBLE_CLICKLOGGING_SENDING(
            "ECFS-68238",
            "owner04"),
    SIMILAR_PRODUCT_BOTTOM_SHEET("ECFS-93926_1",
            "owner05");

    /**
     * Built once from values() when the enum class loads, so getEntries hands back the same Kotlin
     * EnumEntries list, in declaration order, on every call instead of a fresh array each time.
     */
    private static final EnumEntries<PlpFeatureControl> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String featureId;
    @NotNull
    private final String owner;

    PlpFeatureControl(String featureId, String owner) {
        this.featureId = featureId;
        this.owner = owner;
    }

    @NotNull
    public final String getFeatureId() {
        return featureId;
    }

    @NotNull
    public final String getOwner() {
        return owner;
    }

    @NotNull
    public static EnumEntries<PlpFeatureControl> getEntries() {
        return $ENTRIES;
    }
}
