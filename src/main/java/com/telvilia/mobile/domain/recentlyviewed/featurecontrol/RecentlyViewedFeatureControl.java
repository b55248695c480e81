/*
 * Enum of feature-control flags for the recently viewed area. Each constant pairs a feature id
 * string with an owner string, both read through getters. getEntries returns an EnumEntries list
 * built once from values() when the class loads.
 */
package com.telvilia.mobile.domain.recentlyviewed.featurecontrol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecentlyViewedFeatureControl {
    /**
     * CHANGE_EMPTY_VIEW and ADD_SOURCE_TYPE share the same feature id.
     */
    CHANGE_EMPTY_VIEW("ECFS-73546", "owner01"),

    ADD_SOURCE_TYPE("ECFS-73546", "owner01"),

    QUICK_ACCESS_RECENTLY_PRODUCT("ECFS-83421", "owner02");

    private static final EnumEntries<RecentlyViewedFeatureControl> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String featureId;
    @NotNull
    private final String owner;


    RecentlyViewedFeatureControl(String featureId, String owner) {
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
    public static EnumEntries<RecentlyViewedFeatureControl> getEntries() {
        return $ENTRIES;
    }
}
