/*
 * Enum of category feature switches. The single constant carries a feature id and an owner string,
 * exposed through getters, plus a cached Kotlin entries list for callers that expect that form.
 */
package com.telvilia.mobile.domain.category.abtest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CategoryFeatureControl {
    INGRESS_POINT_FOR_SELLER("ECFS-56498", "jdoe");

    /**
     * Built once from values(), so getEntries() returns the same list object on every call.
     */
    private static final EnumEntries<CategoryFeatureControl> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String featureId;
    private final String owner;

    CategoryFeatureControl(final String featureId, final String owner) {
        this.featureId = featureId;
        this.owner = owner;
    }

    @NotNull
    public String getFeatureId() {
        return featureId;
    }

    @NotNull
    public String getOwner() {
        return owner;
    }

    @NotNull
    public static EnumEntries<CategoryFeatureControl> getEntries() {
        return ENTRIES;
    }
}
