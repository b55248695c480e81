/*
 * Lists search-result-page feature controls, each carrying a feature id string; the first two
 * constants share the same id, so an id alone does not identify a constant. getEntries returns a
 * single list built once from values() when the enum class initializes.
 */
package com.telvilia.mobile.domain.search.featurecontrol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SrpFeatureControl {
    CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION("ECFS-65546"),
    SHOW_REFRESH_BUTTON_CLICK_HORIZONTAL_FILTER_BOTTOM_SHEET_ITEM("ECFS-65546"),
    BRANDSHOP_SHORTCUT_IMPROVE_IN_AUTO_COMPLETE("ECFS-91367"),
    SIMILAR_PRODUCT_BOTTOM_SHEET("ECFS-93926");

    /**
     * Built once at class initialization and shared by every getEntries call.
     */
    private static final EnumEntries<SrpFeatureControl> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String featureId;

    SrpFeatureControl(final String featureId) {
        this.featureId = featureId;
    }

    @NotNull
    public final String getFeatureId() {
        return this.featureId;
    }

    @NotNull
    public static EnumEntries<SrpFeatureControl> getEntries() {
        return $ENTRIES;
    }
}
