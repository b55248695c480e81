/*
 * Fixed catalogue of feature toggles shared across the app, each pairing an identifier string with
 * an owner label. The constructor sets both values once, and final getters expose them. getEntries
 * hands out one list of all constants, in declaration order, built when the enum class is
 * initialised.
 */
package com.telvilia.mobile.common.module;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Every feature id here is distinct, but the two countdown-timer entries share a prefix and differ
 * only by suffix, so matching on an id needs the full string.
 */
public enum CommonFeatureControl {
    ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2("ECFS-47326", "owner01"),
    NUDGE_AA_BUNDLES("ECFS-45215", "owner02"),
    WISH_NEWLY_DISCOUNTED_WIDGET("ECFS-55300", "owner02"),
    VERTICAL_GRID_SECTION_V2("ECFS-57449", "owner03"),
    SHARE_WISHLIST_ITEMS_WITH_OTHERS("ECFS-55317", "owner04"),
    MAKE_TESTABLE_ERROR_COLLECTOR_FACADE("MPA-6344", "owner05"),
    REGISTER_PASSKEY("ECFS-59188", "owner04"),
    IMPROVED_OOS_ON_FLC("ECFS-67148", "owner06"),
    ADD_SRP_THUMBNAIL_IMAGE_SIZE_LOGGING("ECFS-68644", "owner04"),
    IMPROVE_UX_OF_RECENTLY_VIEWED_PAGE("ECFS-73546", "owner04"),
    UNFINISHED_CATEGORY_SEARCH("ECFS-76164", "owner02"),
    BUSINESS_COUNT_DOWN_TIMER_TWO_DIGITS("ECFS-80529_countdown_timer", "owner07"),
    BUSINESS_COUNT_DOWN_TIMER_END_LISTENER("ECFS-80529_countdown_timer_end_listener", "owner07"),
    BUSINESS_COUNT_DOWN_TIMER_TEXT_SIZE_USE_DP("PEQA-56641", "owner07"),
    SDP_CASH_BACK("ECFS-90281", "owner08"),
    ADD_DATA_FOR_CONCURRENT_MODIFICATION_EXCEPTION("SPE-9309", "owner09"),
    ADD_EXTRA_INFO_FOR_GW_TTI("MPA-8900", "owner03"),
    SUPPORT_FLUSH_ON_PAGE_EXIT_LOGS("SPE-9328", "owner09"),
    FIX_DO_NOT_SHOW_KEEP_SHOPPING_WIDGET_WITH_OTHER_KEYWORD("PEQA-58913", "owner10"),
    PERMZONE_OVERRIDE_DEV_TOOL("SPE-9483", "owner11"),
    COUPANG_GATEWAY_AND_LINK_TO_RPLUS("ECFS-92534", "owner02"),
    PASS_SEARCH_RANK_TO_KEY_LOGS("SPE-9463", "owner09"),
    FIREBASE_SHALLOW_EVENT("TWE-18300", "owner12"),
    HOME_RDS_WIDGET_TO_SDP_PRELOAD("MPA-9084", "owner13"),
    BUG_FIX_DISCOUNT_BADGE_LOGGING("ECFS-95916", "owner14"),
    HOME_SCHEME_INTERACTION("MPA-9088", "owner15"),
    /**
     * The lone semicolon closes the constant list, so a new flag can be added above it without
     * touching the previous line.
     */
    ;

    /**
     * Built once from values(), which copies the array on every call; returning this cached list
     * avoids that copy and keeps declaration order.
     */
    private static final EnumEntries<CommonFeatureControl> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String featureId;

    @NotNull
    private final String owner;

    /**
     * Both arguments are annotated non-null and stored as given; nothing checks them at runtime.
     */
    CommonFeatureControl(@NotNull final String featureId,
                         @NotNull final String owner) {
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
    public static EnumEntries<CommonFeatureControl> getEntries() {
        return $ENTRIES;
    }
}
