/*
 * Declares 79 A/B test keys as enum constants, each with one test number, the APPLICATION
 * lifecycle and a log type, and hands those values to the ABTestMapKey interface through its
 * overridden getters. The companion turns keys into booleans by asking isB, and for three keys isC
 * as well, and sends exposure for the ten MANUAL keys by passing their numbers to trackABData on
 * the manager from ABTestManagerHolder. The auto easy login key is read from that same manager as
 * an option string instead of a boolean. Checks ask again on every call; no result is stored in
 * this class.
 */
package com.telvilia.mobile.common.module

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.InternalABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC

/**
 * The app-wide A/B test keys, read through the multi-source [ABTestMapKey] map, and the checks
 * built on them. The tree names these keys and checks but holds no list of their test ids, so
 * each entry takes its own id from a block (900001 and up) that no other test map uses. Font-scale
 * tests log their exposure by hand (LogType.MANUAL, the track* functions); the rest log on query.
 */
enum class CommonABTestMap(
    private val numbers: Set<Int>,
    private val lifeCycle: ABTestInfo.LifeCycle,
    private val logType: ABTestInfo.LogType
) : ABTestMapKey {
    /**
     * Each entry's set has one number; track sends every number in a set while
     * manageAutoEasyLoginEnable reads only first(), so adding a second number would change those
     * two paths differently. This key is read by mPlpFontScaleEnabled and its exposure is sent by
     * trackPlpFontScaleAbTest.
     */
    AB_APPLY_FONT_SCALE_FOR_PLP(setOf(900001), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    /**
     * Read by isCommonFontScaleEnabled; its MANUAL exposure goes out through
     * trackCommonFontScaleAbTest.
     */
    AB_ENABLE_FONT_SCALING(setOf(900002), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    CLICK_HOOK_AOP(setOf(900003), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    DEAL_WIDGET_TC(setOf(900004), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    DIALOG_CONTENT_INTERCEPTOR(setOf(900005), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    ENCRYPTED_SHARED_PREFERENCES_LAZY_INIT(setOf(900006), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    IMPROVE_CART_TAB(setOf(900007), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    IMPROVE_SHARE_SCREEN_FOR_LOG(setOf(900008), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    RDS_6117_FIX(setOf(900009), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    RDS_6605_FIX(setOf(900010), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    RDS_6885_FIX(setOf(900011), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    STARTUP_ADID_PREFETCHING_OPT(setOf(900012), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    STARTUP_API_PREFETCH_OPT(setOf(900013), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    STARTUP_CONNECTION_WARMER(setOf(900014), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    STARTUP_CONNECTION_WARMER_FIX(setOf(900015), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_ABNORMAL_UI_DETECTION_SPECIAL_MANUFACTURER_OPEN(setOf(900016), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_CAROUSEL_ITEM_EXPOSURE(setOf(900017), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_HTTP_CONNECTION_REUSE_LOGGING(setOf(900018), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_KEYSTORE_EXCEPTION_IN_ENCRYPTED_SP(setOf(900019), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_LOG_FOLD(setOf(900020), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_STARTUP_FIREBASE_ASYNC_INIT(setOf(900021), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    UPDATE_AD_MARKER(setOf(900022), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    APPLY_CHROMIUM_CRASH_FIXING(setOf(900023), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    ENABLE_AFFILIATE_TC(setOf(900024), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    ENABLE_AFFILIATE_DOWNLOAD_TC(setOf(900025), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    /**
     * Its companion reader is i2, which returns isB for this key.
     */
    TC_RECYCLE_TRACKED_VIEWS(setOf(900026), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    ABOVE_DIVIDER_TC(setOf(900027), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    ACTION_AFTER_ANCHOR_DURATION(setOf(900028), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    AFTER_EXPOSURE_ACTION(setOf(900029), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    APP_ID_HEADER(setOf(900030), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    /**
     * Read three ways: isBBottomBarIndicator for B alone, isCBottomBarIndicator for C alone and
     * isBottomBarIndicator for either; when neither isB nor isC holds, all three return false.
     */
    BOTTOM_BAR_INDICATOR(setOf(900031), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    /**
     * Same three-way split as BOTTOM_BAR_INDICATOR, through isBImproveBottomBarV4,
     * isCImproveBottomBarV4 and isImproveBottomBarV4.
     */
    IMPROVE_BOTTOM_BAR_V4(setOf(900032), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    /**
     * Has a C-only check and a B-or-C check but no B-only one, so code needing B alone must take
     * isBottomBarSearchIconOpt and not isCBottomBarSearchIconOpt.
     */
    BOTTOM_BAR_SEARCH_ICON_OPT(setOf(900033), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    BSR_TAB_TC(setOf(900034), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    BUBBLE_CACHE(setOf(900035), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CAROUSEL_FIXED_HEIGHT(setOf(900036), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CAROUSEL_HEIGHT_CACHE(setOf(900037), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CAROUSEL_LINEAR_HEIGHT(setOf(900038), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CAROUSEL_MARGIN_HEIGHT(setOf(900039), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CAROUSEL_SCROLL_HEIGHT(setOf(900040), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    COMMON_MAP_FLAG_F(setOf(900041), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    COMMON_MAP_FLAG_L0(setOf(900042), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    COMMON_MAP_FLAG_S2(setOf(900043), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    COMMON_MAP_FLAG_X0(setOf(900044), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CORNER_RADII_CLIP(setOf(900045), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CUSTOM_SHARE_OPTION(setOf(900046), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    FIX_POPUP_LONG_CONTENT(setOf(900047), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    FIX_SDP_THUMBNAIL_IMAGE(setOf(900048), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    GIF_IMAGE(setOf(900049), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    GIF_SUPPORT(setOf(900050), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    IMAGE_CORNER_RADII_FIX(setOf(900051), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    IMPROVE_JSON_DESERIALIZER(setOf(900052), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    INTUITIVE_BLUR(setOf(900053), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    LLM_REVIEW_FORM_ITEMS(setOf(900054), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    LARGE_IMAGE_TRACKING(setOf(900055), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    LEGO_EXPOSURE(setOf(900056), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    LEGO_TOOLTIP_TRACKING(setOf(900057), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    LINE_SPACING_FIX(setOf(900058), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    MOVE_TO_SDP_MIGRATION_TRACKING(setOf(900059), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    NULL_COU_MONEY_LOGGING(setOf(900060), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    PASSKEY_TC(setOf(900061), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    RAW_FEEDBACK_LOGGING(setOf(900062), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    RECREATE_RECT_SHAPE_DRAWABLE(setOf(900063), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    RECYCLED_BITMAP_CHECK(setOf(900064), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    SHARED_DEPENDENCIES_PROVIDER(setOf(900065), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TOOLTIP_CALLBACK(setOf(900066), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TOOLTIP_VIEW_TRACKING(setOf(900067), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    WEB_VIEW_FOCUS_GUARD(setOf(900068), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    ADD_PACKAGE_NAME_TO_NETWORK_HEADER(setOf(900069), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    REMOVE_MEMBER_SRL_FROM_LUMBERJACK(setOf(900070), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    VIEW_EXPOSURE_CONTROLLER(setOf(900071), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    /**
     * MANUAL like the font-scale keys, but its exposure is sent from manageAutoEasyLoginEnable
     * when called with true, and its value is read as an option string rather than through isB.
     */
    MANAGE_AUTO_EASY_LOGIN(setOf(900072), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    /**
     * From here to the last constant every key is MANUAL, read through a getter-only property in
     * the companion and sent by its own track function.
     */
    SEARCH_SDP_FONT_SCALE(setOf(900073), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    CHECKOUT_FONT_SCALE(setOf(900074), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    CART_FONT_SCALE(setOf(900075), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    /**
     * Read apart from HOME_FONT_SCALE_M but tracked together with it by trackHomeFontScaleAbTest.
     */
    HOME_FONT_SCALE_L(setOf(900076), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    HOME_FONT_SCALE_M(setOf(900077), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    WISH_FONT_SCALE(setOf(900078), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL),
    MY_COUPANG_FONT_SCALE(setOf(900079), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL);

    /**
     * Built once per constant as the enum initializes; Kotlin assigns the constructor properties
     * numbers, lifeCycle and logType before this initializer runs, so createKeySet can already
     * read them through the getters below. getKeySet returns this same set on every call.
     */
    private val keySet: Set<InternalABTestMapKey> = createKeySet()

    /**
     * These four overrides are how code holding an ABTestMapKey reads each constant's number set,
     * lifecycle, log type and key set.
     */
    override fun getNumbers(): Set<Int> = numbers
    override fun getLifeCycle(): ABTestInfo.LifeCycle = lifeCycle
    override fun getLogType(): ABTestInfo.LogType = logType
    override fun getKeySet(): Set<InternalABTestMapKey> = keySet

    companion object {
        /**
         * Each boolean check passes its key to isB and returns the answer unchanged, so it is true
         * only when isB holds for that key.
         */
        @JvmStatic fun applyChromiumCrashFixing(): Boolean = isB(APPLY_CHROMIUM_CRASH_FIXING)
        @JvmStatic fun enableAffiliateTC(): Boolean = isB(ENABLE_AFFILIATE_TC)
        @JvmStatic fun enableAffiliateDownloadTC(): Boolean = isB(ENABLE_AFFILIATE_DOWNLOAD_TC)
        @JvmStatic fun i2(): Boolean = isB(TC_RECYCLE_TRACKED_VIEWS)
        @JvmStatic fun improveShareScreenTC(): Boolean = isB(IMPROVE_SHARE_SCREEN_FOR_LOG)
        @JvmStatic fun isCustomShareOption(): Boolean = isB(CUSTOM_SHARE_OPTION)
        @JvmStatic fun isAboveDividerTC(): Boolean = isB(ABOVE_DIVIDER_TC)
        @JvmStatic fun isActionAfterAnchorDurationEnabled(): Boolean = isB(ACTION_AFTER_ANCHOR_DURATION)
        @JvmStatic fun isAfterExposureActionEnabled(): Boolean = isB(AFTER_EXPOSURE_ACTION)
        @JvmStatic fun isAppIdHeaderEnabled(): Boolean = isB(APP_ID_HEADER)
        /**
         * isB is asked first and, because || short-circuits, isC is asked only when isB is false.
         */
        @JvmStatic fun isBottomBarIndicator(): Boolean = isB(BOTTOM_BAR_INDICATOR) || isC(BOTTOM_BAR_INDICATOR)
        @JvmStatic fun isBBottomBarIndicator(): Boolean = isB(BOTTOM_BAR_INDICATOR)
        @JvmStatic fun isCBottomBarIndicator(): Boolean = isC(BOTTOM_BAR_INDICATOR)
        @JvmStatic fun isImproveBottomBarV4(): Boolean = isB(IMPROVE_BOTTOM_BAR_V4) || isC(IMPROVE_BOTTOM_BAR_V4)
        @JvmStatic fun isBImproveBottomBarV4(): Boolean = isB(IMPROVE_BOTTOM_BAR_V4)
        @JvmStatic fun isCImproveBottomBarV4(): Boolean = isC(IMPROVE_BOTTOM_BAR_V4)
        @JvmStatic fun isBottomBarSearchIconOpt(): Boolean = isB(BOTTOM_BAR_SEARCH_ICON_OPT) || isC(BOTTOM_BAR_SEARCH_ICON_OPT)
        @JvmStatic fun isCBottomBarSearchIconOpt(): Boolean = isC(BOTTOM_BAR_SEARCH_ICON_OPT)
        @JvmStatic fun isBsrTabTc(): Boolean = isB(BSR_TAB_TC)
        @JvmStatic fun isBubbleCacheEnabled(): Boolean = isB(BUBBLE_CACHE)
        @JvmStatic fun isCarouselFixedHeightEnabled(): Boolean = isB(CAROUSEL_FIXED_HEIGHT)
        @JvmStatic fun isCarouselHeightCacheEnabled(): Boolean = isB(CAROUSEL_HEIGHT_CACHE)
        @JvmStatic fun isCarouselLinearHeightEnabled(): Boolean = isB(CAROUSEL_LINEAR_HEIGHT)
        @JvmStatic fun isCarouselMarginHeightEnabled(): Boolean = isB(CAROUSEL_MARGIN_HEIGHT)
        @JvmStatic fun isCarouselScrollHeightEnabled(): Boolean = isB(CAROUSEL_SCROLL_HEIGHT)
        @JvmStatic fun isCommonFontScaleEnabled(): Boolean = isB(AB_ENABLE_FONT_SCALING)
        @JvmStatic fun isCommonMapFlagFEnabled(): Boolean = isB(COMMON_MAP_FLAG_F)
        @JvmStatic fun isCommonMapFlagL0Enabled(): Boolean = isB(COMMON_MAP_FLAG_L0)
        @JvmStatic fun isCommonMapFlagS2Enabled(): Boolean = isB(COMMON_MAP_FLAG_S2)
        @JvmStatic fun isCommonMapFlagX0Enabled(): Boolean = isB(COMMON_MAP_FLAG_X0)
        @JvmStatic fun isCornerRadiiClipEnabled(): Boolean = isB(CORNER_RADII_CLIP)
        @JvmStatic fun isFixPopupLongContentEnabled(): Boolean = isB(FIX_POPUP_LONG_CONTENT)
        @JvmStatic fun isFixSDPThumbnailImage(): Boolean = isB(FIX_SDP_THUMBNAIL_IMAGE)
        @JvmStatic fun isGifImageEnabled(): Boolean = isB(GIF_IMAGE)
        @JvmStatic fun isGifSupportEnabled(): Boolean = isB(GIF_SUPPORT)
        @JvmStatic fun isImageCornerRadiiFixEnabled(): Boolean = isB(IMAGE_CORNER_RADII_FIX)
        @JvmStatic fun isImproveJsonDeserializer(): Boolean = isB(IMPROVE_JSON_DESERIALIZER)
        @JvmStatic fun isIntuitiveBlur(): Boolean = isB(INTUITIVE_BLUR)
        @JvmStatic fun isLLMReviewFormItemsEnabled(): Boolean = isB(LLM_REVIEW_FORM_ITEMS)
        @JvmStatic fun isLargeImageTrackingEnabled(): Boolean = isB(LARGE_IMAGE_TRACKING)
        @JvmStatic fun isLegoExposureEnabled(): Boolean = isB(LEGO_EXPOSURE)
        @JvmStatic fun isLegoTooltipTrackingEnabled(): Boolean = isB(LEGO_TOOLTIP_TRACKING)
        @JvmStatic fun isLineSpacingFixEnabled(): Boolean = isB(LINE_SPACING_FIX)
        @JvmStatic fun isMoveToSdpMigrationTrackingEnabled(): Boolean = isB(MOVE_TO_SDP_MIGRATION_TRACKING)
        @JvmStatic fun isNullCouMoneyLoggingEnabled(): Boolean = isB(NULL_COU_MONEY_LOGGING)
        @JvmStatic fun isPasskeyTC(): Boolean = isB(PASSKEY_TC)
        @JvmStatic fun isRawFeedbackLoggingEnabled(): Boolean = isB(RAW_FEEDBACK_LOGGING)
        @JvmStatic fun isRecreateRectShapeDrawableEnabled(): Boolean = isB(RECREATE_RECT_SHAPE_DRAWABLE)
        @JvmStatic fun isRecycledBitmapCheckEnabled(): Boolean = isB(RECYCLED_BITMAP_CHECK)
        @JvmStatic fun isSharedDependenciesProviderEnabled(): Boolean = isB(SHARED_DEPENDENCIES_PROVIDER)
        @JvmStatic fun isTooltipCallbackEnabled(): Boolean = isB(TOOLTIP_CALLBACK)
        @JvmStatic fun isTooltipViewTrackingEnabled(): Boolean = isB(TOOLTIP_VIEW_TRACKING)
        @JvmStatic fun isWebViewFocusGuardEnabled(): Boolean = isB(WEB_VIEW_FOCUS_GUARD)
        @JvmStatic fun shouldAddPackageNameToNetworkHeader(): Boolean = isB(ADD_PACKAGE_NAME_TO_NETWORK_HEADER)
        @JvmStatic fun shouldEnableADIDPrefetchingOpt(): Boolean = isB(STARTUP_ADID_PREFETCHING_OPT)
        @JvmStatic fun shouldRemoveMemberSrlFromLumberjack(): Boolean = isB(REMOVE_MEMBER_SRL_FROM_LUMBERJACK)
        @JvmStatic fun useViewExposureController(): Boolean = isB(VIEW_EXPOSURE_CONTROLLER)

        /**
         * Getter-only properties: each read calls isB again and nothing is stored. Java sees
         * static getters such as getMWebSearchSdpFontScaleEnabled(), while names already starting
         * with is keep that name, as in isWishFontScaleEnabled().
         */
        @JvmStatic val mWebSearchSdpFontScaleEnabled: Boolean get() = isB(SEARCH_SDP_FONT_SCALE)
        @JvmStatic val nCheckoutFontScaleEnabled: Boolean get() = isB(CHECKOUT_FONT_SCALE)
        @JvmStatic val mCartFontScaleEnabled: Boolean get() = isB(CART_FONT_SCALE)
        @JvmStatic val mPlpFontScaleEnabled: Boolean get() = isB(AB_APPLY_FONT_SCALE_FOR_PLP)
        @JvmStatic val lHomeFontScaleEnabled: Boolean get() = isB(HOME_FONT_SCALE_L)
        @JvmStatic val mHomeFontScaleEnabled: Boolean get() = isB(HOME_FONT_SCALE_M)
        @JvmStatic val isWishFontScaleEnabled: Boolean get() = isB(WISH_FONT_SCALE)
        @JvmStatic val isMyCoupangFontScaleEnabled: Boolean get() = isB(MY_COUPANG_FONT_SCALE)

        /** Sends the exposure of each of the keys' tests. */
        private fun track(vararg keys: CommonABTestMap) {
            // Walks the keys in the given order and, within each, every number of its set,
            // fetching the manager again for each number; with no keys nothing is sent. For
            // example track(HOME_FONT_SCALE_L, HOME_FONT_SCALE_M) makes two calls,
            // trackABData(900076) and then trackABData(900077).
            keys.forEach { key -> key.numbers.forEach { ABTestManagerHolder.fetchManager().trackABData(it) } }
        }

        /**
         * Reading a matching property or check does not call these, so each caller decides when
         * exposure of its MANUAL key is sent.
         */
        @JvmStatic fun trackCommonFontScaleAbTest() = track(AB_ENABLE_FONT_SCALING)
        @JvmStatic fun trackSearchSdpFontScaleAbTest() = track(SEARCH_SDP_FONT_SCALE)
        @JvmStatic fun trackCheckoutFontScaleAbTest() = track(CHECKOUT_FONT_SCALE)
        @JvmStatic fun trackCartFontScaleAbTest() = track(CART_FONT_SCALE)
        @JvmStatic fun trackPlpFontScaleAbTest() = track(AB_APPLY_FONT_SCALE_FOR_PLP)
        /**
         * The one track call covering two keys, though lHomeFontScaleEnabled and
         * mHomeFontScaleEnabled read them separately.
         */
        @JvmStatic fun trackHomeFontScaleAbTest() = track(HOME_FONT_SCALE_L, HOME_FONT_SCALE_M)
        @JvmStatic fun trackWishFontScaleAbTest() = track(WISH_FONT_SCALE)
        @JvmStatic fun trackMyCoupangFontScaleAbTest() = track(MY_COUPANG_FONT_SCALE)

        /**
         * The auto easy login test's group ("A" for the control group), its exposure sent first
         * when [track] is true.
         */
        @JvmStatic
        fun manageAutoEasyLoginEnable(track: Boolean): String {
            // Exposure is sent before the option is read. Here track is also the Boolean
            // parameter, but a Boolean cannot be invoked, so track(MANAGE_AUTO_EASY_LOGIN)
            // resolves to the private vararg function; with false nothing is sent and only the
            // option is returned.
            if (track) track(MANAGE_AUTO_EASY_LOGIN)
            // first() takes the key's single number, 900072, so getOption is asked about that
            // test; first() would throw NoSuchElementException if the set were empty.
            return ABTestManagerHolder.fetchManager().getOption(MANAGE_AUTO_EASY_LOGIN.numbers.first())
        }
    }
}
