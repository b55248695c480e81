/*
 * Stores home-screen flags, counters, timestamps and strings in a CoupangSharedPref behind the
 * HomeSharedPreference interface. Each getter passes a default that stands in for an absent entry,
 * and the two nullable getters map a -1 sentinel to null. Where a key is built from caller input,
 * the getter and its setter must build it the same way, or stored values are never read back.
 */
package com.telvilia.mobile.domain.home.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class HomeSharedPreferenceImpl(
    private val pref: CoupangSharedPref,
) : HomeSharedPreference {


    /**
     * Removing the entry, rather than writing a value, makes the next getDisplayedM1Banners call
     * fall back to VALUE_EMPTY.
     */
    override fun clearDisplayedM1Banners() {
        pref.remove("DISPLAYED_M1_BANNERS")
    }

    override fun getDisplayedM1Banners(): String = pref.getString("DISPLAYED_M1_BANNERS", VALUE_EMPTY)

    override fun setDisplayedM1Banners(displayedM1Banners: String) {
        pref.commitString(
            "DISPLAYED_M1_BANNERS",
            displayedM1Banners,
        )
    }

    override fun getInitMainDealList(): Boolean {
        return pref.getBoolean("INIT_MAIN_DEAL_LIST", false)
    }

    override fun setInitMainDealList(value: Boolean) {
        pref.commitBoolean(
            "INIT_MAIN_DEAL_LIST",
            value,
        )
    }

    /**
     * -1 is the default for an absent entry and maps to null, so a stored -1 also reads back as
     * null, while 0 or 3 are returned as they are.
     */
    override fun getWowDiscoveryBubbleExposeCount(): Int? {
        return pref.getInt("WOW_DISCOVERY_BUBBLE_EXPOSE_COUNT", -1).let { count ->
            if (count == -1) null else count
        }
    }

    override fun getWowDiscoveryBubbleLastExposeTimeStamp(): Long? =
        pref.getLong("WOW_DISCOVERY_BUBBLE_LAST_EXPOSE_TIMESTAMP", -1).let { lastExposeTimeStamp ->
            if (lastExposeTimeStamp == -1L) null else lastExposeTimeStamp
        }

    /**
     * A null count removes the entry instead of storing a sentinel, so the getter returns null
     * afterwards; the timestamp setter below clears its key the same way.
     */
    override fun setWowDiscoveryBubbleExposeCount(count: Int?) {
        count?.let { pref.setInt("WOW_DISCOVERY_BUBBLE_EXPOSE_COUNT", it) }
            ?: pref.remove("WOW_DISCOVERY_BUBBLE_EXPOSE_COUNT")
    }

    override fun setWowDiscoveryBubbleLastExposeTimeStamp(time: Long?) {
        time?.let { pref.setLong("WOW_DISCOVERY_BUBBLE_LAST_EXPOSE_TIMESTAMP", it) }
            ?: pref.remove("WOW_DISCOVERY_BUBBLE_LAST_EXPOSE_TIMESTAMP")
    }

    override fun setSplashAnimationExposureNextTime(time: Long) {
        pref.setLong(
            "SPLASH_ANIMATION_EXPOSURE_NEXT_TIME",
            time,
        )
    }

    /**
     * Reads 0L until setSplashAnimationExposureNextTime has stored a value; the search bar and
     * gold box getters below use the same default.
     */
    override fun getSplashAnimationExposureNextTime(): Long = pref.getLong(
        "SPLASH_ANIMATION_EXPOSURE_NEXT_TIME",
        0L,
    )

    override fun setSearchBarAnimationNextTime(time: Long) {
        pref.setLong(
            "SEARCHBAR_ANIMATION_EXPOSURE_NEXT_TIME",
            time,
        )
    }

    override fun getSearchBarAnimationNextTime(): Long = pref.getLong(
        "SEARCHBAR_ANIMATION_EXPOSURE_NEXT_TIME",
        0L,
    )

    /**
     * A null categoryId uses the bare key QUICK_CATEGORY_TOOLTIP; otherwise the id is appended,
     * e.g. "12" gives QUICK_CATEGORY_TOOLTIP_12, so each category keeps its own time.
     */
    override fun setQuickCategoryToolTipNextTime(
        categoryId: String?,
        time: Long,
    ) {
        pref.setLong(
            key = categoryId?.let {
                "QUICK_CATEGORY_TOOLTIP_$it"
            } ?: "QUICK_CATEGORY_TOOLTIP",
            value = time,
        )
    }

    /**
     * Builds the key exactly as the setter does, so a time is read back only with the same
     * categoryId; unset keys read as 0.
     */
    override fun getQuickCategoryToolTipNextTime(categoryId: String?): Long = pref.getLong(
        key = categoryId?.let {
            "QUICK_CATEGORY_TOOLTIP_$it"
        } ?: "QUICK_CATEGORY_TOOLTIP",
        defaultValue = 0,
    )

    override fun setGoldBoxWidgetExposureNextTime(time: Long) {
        pref.setLong(
            "GOLD_BOX_WIDGET_EXPOSURE_NEXT_TIME",
            time,
        )
    }

    override fun getGoldBoxWidgetExposureNextTime(): Long = pref.getLong(
        "GOLD_BOX_WIDGET_EXPOSURE_NEXT_TIME",
        0L,
    )

    override fun setIsCloseMessageBoxByUser(value: Boolean) {
        pref.commitBoolean(
            "is_close_message_box_by_user",
            value,
        )
    }

    override fun isCloseMessageBoxByUser(): Boolean = pref.getBoolean(
        "is_close_message_box_by_user",
        false,
    )

    override fun setIsCloseDuplicateAccountMessageBoxByUser(value: Boolean) {
        pref.commitBoolean(
            "is_close_duplicate_account_message_box_by_user",
            value,
        )
    }

    override fun isCloseDuplicateAccountMessageBoxByUser(): Boolean = pref.getBoolean(
        "is_close_duplicate_account_message_box_by_user",
        false,
    )

    override fun setHeaderDropdownToolTipLastTime(time: Long) {
        pref.commitLong("HEADER_DROPDOWN_TOOLTIP_TIME", time)
    }

    override fun getHeaderDropdownToolTipLastTime(): Long {
        return pref.getLong("HEADER_DROPDOWN_TOOLTIP_TIME", 0L)
    }

    override fun getGhostLogResponseTime(): Long = pref.getLong("CART_GHOST_LOG_EXPOSURE_TIME", 0)

    override fun setGhostLogResponseTime(time: Long) =
        pref.commitLong("CART_GHOST_LOG_EXPOSURE_TIME", time)

    /**
     * Counts are kept per caller key under a prefix, e.g. key "a" uses
     * NOTICE_POPUP_EXPOSURE_COUNT_a; an absent count reads as 0.
     */
    override fun getNoticePopupExposureCount(key: String): Int {
        return pref.getInt("NOTICE_POPUP_EXPOSURE_COUNT_$key", 0)
    }

    override fun setNoticePopupExposureCount(key: String, count: Int) {
        // Negative counts are clamped, so -2 is stored as 0 and this getter never returns a
        // negative value written through this setter.
        pref.commitInt("NOTICE_POPUP_EXPOSURE_COUNT_$key", count.coerceAtLeast(0))
    }

    /**
     * Unlike the other notice popup accessors, this one uses the caller's key as the preference
     * key with no prefix, and so does its setter.
     */
    override fun getNoticePopupExposureAt(key: String): Long {
        return pref.getLong(key, 0)
    }

    override fun setNoticePopupExposureAt(key: String, time: Long) {
        pref.commitLong(key, time)
    }

    override fun getNoticePopupImpressionCount(key: String): Int {
        return pref.getInt("NOTICE_POPUP_IMPRESSION_COUNT_$key", 0)
    }

    override fun setNoticePopupImpressionCount(key: String, count: Int) {
        pref.commitInt("NOTICE_POPUP_IMPRESSION_COUNT_$key", count.coerceAtLeast(0))
    }

    override fun resetNoticePopupImpressionCount(key: String) {
        pref.remove("NOTICE_POPUP_IMPRESSION_COUNT_$key")
    }

    override fun getNoticePopupCloseCount(key: String): Int {
        return pref.getInt("NOTICE_POPUP_CLOSE_COUNT_$key", 0)
    }

    /**
     * Clamped like the impression count: a negative count is stored as 0, and
     * resetNoticePopupCloseCount removes the entry so it reads 0 again.
     */
    override fun setNoticePopupCloseCount(key: String, count: Int) {
        pref.commitInt("NOTICE_POPUP_CLOSE_COUNT_$key", count.coerceAtLeast(0))
    }

    override fun resetNoticePopupCloseCount(key: String) {
        pref.remove("NOTICE_POPUP_CLOSE_COUNT_$key")
    }

    /**
     * Expiration times are kept per key under NOTICE_POPUP_EXPIRE_AT_ and read as 0 when none was
     * stored.
     */
    override fun getNoticePopupExpiration(key: String): Long {
        return pref.getLong("NOTICE_POPUP_EXPIRE_AT_$key", 0)
    }

    override fun setNoticePopupExpiration(key: String, time: Long) {
        pref.commitLong("NOTICE_POPUP_EXPIRE_AT_$key", time)
    }

    override fun getLingoPopupCount(): Int {
        return pref.getInt("LINGO_POPUP_COUNT", 0)
    }

    /**
     * Unlike the notice popup counters, this count is stored without clamping, so a negative value
     * is kept.
     */
    override fun setLingoPopupCount(count: Int) {
        pref.commitInt("LINGO_POPUP_COUNT", count)
    }

    /**
     * Returns "A" when no variant has been stored.
     */
    override fun getLingoPopupVariant(): String {
        return pref.getString("LINGO_POPUP_VARIENT", "A")
    }

    override fun setLingoPopupVariant(value: String) {
        pref.commitString("LINGO_POPUP_VARIENT", value)
    }

    /**
     * Passes null as the default, so an absent entry yields null rather than a string.
     */
    override fun getLingoPopupSegments(): String? {
        return pref.getString("LINGO_POPUP_SEGMENTS", null)
    }

    override fun setLingoPopupSegments(value: String?) {
        pref.commitString("LINGO_POPUP_SEGMENTS", value)
    }

    /**
     * Only ever writes true, and no method here clears the flag, so getRetailLaunchNoticeShowed
     * stays true once it has been set.
     */
    override fun setRetailLaunchNoticeShowed() {
        pref.setBoolean(key = "RETAIL_LAUNCH_NOTICE_SHOWED", true)
    }

    override fun getRetailLaunchNoticeShowed() = pref.getBoolean("RETAIL_LAUNCH_NOTICE_SHOWED", false)

    /**
     * The caller key is appended directly after MESSAGE_BOX_NUDGING with no separator, e.g. "7"
     * gives MESSAGE_BOX_NUDGING7; absent counts read as 0.
     */
    override fun getMessageBoxNudgingCloseCount(key: String): Int {
        return pref.getInt("MESSAGE_BOX_NUDGING$key", 0)
    }

    override fun setMessageBoxNudgingCloseCount(key: String, count: Int) {
        pref.commitInt("MESSAGE_BOX_NUDGING$key", count)
    }

    override fun getLastPopupMarket(): String {
        return pref.getString("last_popup_market", "UNKNOWN")
    }

    override fun removeLastPopupMarket() {
        pref.remove("last_popup_market")
    }

    /**
     * Reads FORCE_LANGUAGE_CHANGED, a key separate from the V2 flag that setForceLanguageChangedV2
     * writes.
     */
    override fun isForceLanguageChanged(): Boolean = pref.getBoolean("FORCE_LANGUAGE_CHANGED", false)

    override fun setForceLanguageChangedV2(value: Boolean) {
        pref.commitBoolean("FORCE_LANGUAGE_CHANGED_V2", value)
    }

    override fun isForceLanguageChangedV2(): Boolean = pref.getBoolean("FORCE_LANGUAGE_CHANGED_V2", false)

    companion object {
        private const val VALUE_EMPTY = ""
    }
}
