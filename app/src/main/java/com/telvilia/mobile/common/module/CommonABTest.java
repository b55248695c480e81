/*
 * Answers feature-flag questions for the app, each as a static boolean method. Nearly every method
 * looks up one or two entries of the nested Info enum, takes the test id from the entry's
 * ABTestInfo, and asks the manager returned by ABTestManagerHolder.fetchManager() whether that id
 * is in a particular group through isB, isC, isD or isE. A few methods join two checks with ||,
 * either two groups of one test or the same group across two related tests. Three methods return
 * true without consulting the manager at all. Info is the only state here: each constant is built
 * once when the enum initializes and labels its ABTestInfo with the constant's own name.
 */
package com.telvilia.mobile.common.module;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

/**
 * All members are static, so callers use the class name directly and never need an instance. The
 * manager is fetched afresh inside each call and never cached, so each answer reflects whatever
 * fetchManager() returns at that moment.
 */
public class CommonABTest extends ABTestManagerHolder {
    /**
     * Returns a constant true without touching the manager or any Info entry. Call sites therefore
     * take the same branch for every user, whatever test assignment they have.
     */
    public static boolean isAlwaysOn() {
        return true;
    }

    public static boolean isRichPushUpdateNotificationEnabled() {
        // Shows the pattern most methods follow: the Info constant leads to its ABTestInfo in
        // value, then to testId (99889 here), which is passed to isB on the manager fetched for
        // this call.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENABLE_RICH_PUSH_UPDATE_NOTIFICATION.value.testId);
    }

    public static boolean isParityPasskeyEnabled() {
        // Resolves to test id 95608 and is true only when the manager reports group B for it.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_PARITY_PASSKEY.value.testId);
    }

    /**
     * Resolves to test id 86026. The number at the end of the enum constant's name is part of the
     * name and is not the id that gets queried.
     */
    public static boolean isPastPurchaseParentInfoLogEnabled() {
        return ABTestManagerHolder.fetchManager().isB(Info.TC_LOG_PAST_PURCHASE_PARENT_INFO_IN_14741.value.testId);
    }

    public static boolean isListBannerMigrationEnabled() {
        // Queries one test id, 39710, twice: first for group B, then for group D. Because ||
        // short-circuits, isD and the second fetchManager() call run only when isB is false. A
        // user in B or D gets true; a user in any other group, such as C, gets false.
        return ABTestManagerHolder.fetchManager().isB(Info.RDS_COMPONENT_MIGRATION_FOR_LIST_BANNER.value.testId)
                || ABTestManagerHolder.fetchManager().isD(Info.RDS_COMPONENT_MIGRATION_FOR_LIST_BANNER.value.testId);
    }

    public static boolean isProductUnitMonitoringEnabled() {
        return ABTestManagerHolder.fetchManager().isB(Info.RDS_PRODUCT_UNIT_MONITORING.value.testId);
    }

    public static boolean isSmallReviewNudgeEnabled() {
        // Combines two separate tests, 88192 and 88193, both checked for group B, so being in B on
        // either one is enough. Both entries are declared with LogType.SEVER_SIDE rather than the
        // ON_QUERY most entries use.
        return ABTestManagerHolder.fetchManager().isB(Info.ADD_REVIEW_NUDGE_ON_GW_FOR_PRODUCTS_WITH_SMALL_REVIEWS.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.ADD_REVIEW_NUDGE_ON_GW_FOR_PRODUCTS_WITH_SMALL_REVIEWS_88193.value.testId);
    }

    public static boolean isReviewMemberSrlMigrationEnabled() {
        // Resolves to test id 100301.
        return ABTestManagerHolder.fetchManager().isB(Info.REVIEW_MEMBERSRL_MIGRATION.value.testId);
    }

    /**
     * Constant true like isAlwaysOn, with no test id behind it, so it cannot be turned off from
     * the manager side.
     */
    public static boolean isAlwaysOnSecondary() {
        return true;
    }

    public static boolean isNativeReviewSubmissionLogEnabled() {
        // True when either test 88164 or test 88166 reports group B. The second lookup runs only
        // when the first returns false.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_NATIVE_LOG_ON_REVIEW_SUBMISSION_88164.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.TC_NATIVE_LOG_ON_REVIEW_SUBMISSION_88166.value.testId);
    }

    public static boolean isSignUpSimplified() {
        // Accepts two groups of the same test, 54948: B or C. This entry is one of only three in
        // Info declared with LogType.MANUAL.
        return ABTestManagerHolder.fetchManager().isB(Info.LOGIN_SIMPLIFY_SIGN_UP.value.testId)
                || ABTestManagerHolder.fetchManager().isC(Info.LOGIN_SIMPLIFY_SIGN_UP.value.testId);
    }

    public static boolean isGhostLogAfterScrollEnabled() {
        // Joins tests 86740 and 86741 on group B. For example, a user in B of 86741 and in another
        // group of 86740 still gets true, after two fetches.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_GHOST_LOG_AFTER_SCROLL_86740.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.TC_GHOST_LOG_AFTER_SCROLL_86741.value.testId);
    }

    public static boolean isBusinessProgressBarMinWidthEnabled() {
        // Resolves to test id 98431.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ADD_MIN_WIDTH_TO_BUSINESS_HORIZONTAL_PROGRESS_BAR.value.testId);
    }

    public static boolean isAutoLoginMemberSrlRemoved() {
        // Resolves to test id 99099.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_AUTO_LOGIN_REMOVE_MEMBER_SRL.value.testId);
    }

    public static boolean isWowApiMemberSrlRemoved() {
        // Resolves to test id 98598, taken from the WISH_API_REMOVE_MEMBER_SRL entry.
        return ABTestManagerHolder.fetchManager().isB(Info.WISH_API_REMOVE_MEMBER_SRL.value.testId);
    }

    public static boolean isClearAfterStopForegroundEnabled() {
        // Resolves to test id 98997.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_CLEAR_AFTER_STOP_FOREGROUND.value.testId);
    }

    public static boolean isCartMemberSrlRemoved() {
        // Resolves to test id 99354.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_CART_REMOVE_MEMBER_SRL.value.testId);
    }

    public static boolean isSduiMultiUdynamicViewRefreshEnabled() {
        // Resolves to test id 100605.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_SDUI_MULTI_UDYNAMIC_VIEW_REFRESH.value.testId);
    }

    public static boolean isRichPushBgTimerOptEnabled() {
        // Resolves to test id 99446.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_OPT_RICH_PUSH_BG_TIMER.value.testId);
    }

    public static boolean isAiReviewImageRankByQualityEnabled() {
        // Resolves to test id 97926. This is a different test from the one isAiReviewImageEnabled
        // reads (96880), so the two can disagree for the same user.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_AI_REVIEW_IMAGE_RANK_BY_QUALITY.value.testId);
    }

    public static boolean isImageFilterExposedPayloadFilterEnabled() {
        // Resolves to test id 18071, an entry declared with LifeCycle.NON_APPLICATION.
        return ABTestManagerHolder.fetchManager().isB(Info.IMAGE_FILTER_NEW_PAYLOAD_EXPOSED_FILTER.value.testId);
    }

    public static boolean isReferralProgramDesignEnabled() {
        // Resolves to test id 98633.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENABLE_NEW_REFERRAL_PROGRAM_DESIGN.value.testId);
    }

    public static boolean isRecentlyViewMemberSrlRemoved() {
        // Resolves to test id 98604.
        return ABTestManagerHolder.fetchManager().isB(Info.RECENTLY_VIEW_API_REMOVE_MEMBER_SRL.value.testId);
    }

    public static boolean isAccountMarketSwitchEnabled() {
        // Resolves to test id 91586.
        return ABTestManagerHolder.fetchManager().isB(Info.AB_ACCOUNT_MARKET_SWITCH.value.testId);
    }

    public static boolean isInstanceWowPriceEnabled() {
        // Resolves to test id 99335.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENHANCE_INSTANCE_WOW_PRICE.value.testId);
    }

    public static boolean isForegroundPushStickyDisabled() {
        // Resolves to test id 98995. Its neighbours 98996 and 98997 back isStartForegroundEnsured
        // and isClearAfterStopForegroundEnabled, and each of the three is read independently.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FOREGROUND_PUSH_DISABLE_STICKY.value.testId);
    }

    public static boolean isTrafficFunnelDebugEnabled() {
        // Resolves to test id 32950.
        return ABTestManagerHolder.fetchManager().isB(Info.MLP_TRAFFIC_FUNNEL_DEBUG.value.testId);
    }

    public static boolean isCrmBannerEnhanced() {
        // Resolves to test id 100202.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENHANCE_CRM_BANNER.value.testId);
    }

    public static boolean isStartForegroundEnsured() {
        // Resolves to test id 98996.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENSURE_START_FOREGROUND.value.testId);
    }

    public static boolean isOnboardingPasskeyEnabled() {
        // Resolves to test id 89528, an entry declared with LifeCycle.NON_APPLICATION.
        return ABTestManagerHolder.fetchManager().isB(Info.AB_ONBOARDING_PASSKEY.value.testId);
    }

    public static boolean isTextIconAlignmentRluxFixed() {
        // Resolves to test id 81991.
        return ABTestManagerHolder.fetchManager().isB(Info.AB_FIX_TEXT_AND_ICON_ALIGNMENT_RLUX.value.testId);
    }

    public static boolean isForegroundPushRestoreDisabled() {
        // Resolves to test id 97799. This is separate from test 97767 behind
        // isForegroundPushEnhanceEnabled.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_DISABLE_FOREGROUND_PUSH_RESTORE.value.testId);
    }

    public static boolean isMarketingShareOptionPersistEnabled() {
        // Resolves to test id 16014.
        return ABTestManagerHolder.fetchManager().isB(Info.MARKETING_SHARE_OPTION_SELECTION_PERSIST.value.testId);
    }

    public static boolean isNudgeSnoozeEnabled() {
        // Resolves to test id 95806.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENABLE_NUDGE_SNOOZE.value.testId);
    }

    public static boolean isCheckoutAddressSnapshotEnabled() {
        // Joins the _KR entry (83703) and the _TW entry (83704) on group B, so one method serves
        // both. True when either reports B.
        return ABTestManagerHolder.fetchManager().isB(Info.AB_CHECKOUT_ADDRESS_SNAPSHOT_ID_KR.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.AB_CHECKOUT_ADDRESS_SNAPSHOT_ID_TW.value.testId);
    }

    public static boolean isLevelUp35Enabled() {
        // True when test 88632 or test 88633 reports group B. The ids match the numeric suffixes
        // of the constant names.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_LEVEL_UP_35_88632.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.TC_LEVEL_UP_35_88633.value.testId);
    }

    public static boolean isSduiImageFixMatchParentEnabled() {
        // Joins 90266 (_KR) and 90267 (_TW) on group B. The _TW lookup runs only when the _KR one
        // is false.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_SDUI_ENABLE_IMAGE_FIX_FOR_MATCH_PARENT_KR.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.TC_SDUI_ENABLE_IMAGE_FIX_FOR_MATCH_PARENT_TW.value.testId);
    }

    public static boolean isImageBackgroundOverlayEnabled() {
        // Resolves to test id 96108.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ADD_IMAGE_BACKGROUND_OVERLAY.value.testId);
    }

    public static boolean isTopSectionProductionBugFixEnabled() {
        // Joins the two FIX_IMPROVE_TOP_SECTION entries on group B. Here _1 holds id 80445 and _2
        // holds 80444, but the result does not depend on which is asked first.
        return ABTestManagerHolder.fetchManager().isB(Info.FIX_IMPROVE_TOP_SECTION_PRODUCTION_BUG_1.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.FIX_IMPROVE_TOP_SECTION_PRODUCTION_BUG_2.value.testId);
    }

    public static boolean isMlsrpCardImageCarouselBugfixEnabled() {
        // Resolves to test id 100087.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_BUGFIX_MLSRP_IN_CARD_IMAGE_CAROUSEL.value.testId);
    }

    public static boolean isMainProductInFeedEnabled() {
        // Resolves to test id 99337.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENABLE_MAIN_PRODUCT_IN_FEED.value.testId);
    }

    public static boolean isMlsdpForceFallbackEnabled() {
        // Resolves to test id 47313. It sits next to test 47314, which backs
        // isMlgwForceFallbackEnabled.
        return ABTestManagerHolder.fetchManager().isB(Info.MLP_MLSDP_FORCE_FALLBACK_TC.value.testId);
    }

    public static boolean isRecentKeywordGreenEnabled() {
        // Resolves to test id 9921, a NON_APPLICATION entry.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_RECENT_KEYWORD_TO_GREEN_IN_REGULAR_SEARCH_HOME.value.testId);
    }

    public static boolean isFilterViewTypeLogEnabled() {
        // Resolves to test id 98785.
        return ABTestManagerHolder.fetchManager().isB(Info.ADD_FILTER_VIEW_TYPE_TO_FILTER_LOGS.value.testId);
    }

    public static boolean isSubServiceFilterTooltipPositionFixed() {
        // Resolves to test id 34123.
        return ABTestManagerHolder.fetchManager().isB(Info.FIX_TOOLTIP_POSITION_ON_SUB_SERVICE_FILTER.value.testId);
    }

    public static boolean isInstallMarketInfoLogEnabled() {
        // Resolves to test id 27857.
        return ABTestManagerHolder.fetchManager().isB(Info.LOG_INSTALL_MARKET_INFO.value.testId);
    }

    public static boolean isShortcutFilterImpressionBugfixEnabled() {
        // Resolves to test id 98742.
        return ABTestManagerHolder.fetchManager().isB(Info.BUGFIX_SHORTCUT_FILTER_IMPRESSIONS.value.testId);
    }

    public static boolean isMultipleCardEnabled() {
        // Resolves to test id 99595.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENABLE_MULTIPLE_CARD.value.testId);
    }

    public static boolean isMlgwForceFallbackEnabled() {
        // Resolves to test id 47314.
        return ABTestManagerHolder.fetchManager().isB(Info.MLP_MLGW_FORCE_FALLBACK_TC.value.testId);
    }

    public static boolean isRluxW09Enabled() {
        // Resolves to test id 99037. The RLUX W-numbered checks (W09, W42, W49) each read their
        // own test.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_RLUX_W09.value.testId);
    }

    public static boolean isEasyLoginFailureRcEnabled() {
        // Reads test 90627 through isC only, while isEasyLoginFailureRcV2Enabled reads the same
        // test through B or C. A user in C gets true from both methods; a user in B gets false
        // here but true from the V2 method.
        return ABTestManagerHolder.fetchManager().isC(Info.AB_IMPROVE_AUTO_EASY_LOGIN_FAILURE_RC_V2.value.testId);
    }

    public static boolean isEasyLoginFailureRcV2Enabled() {
        // True for group B or C of test 90627, so it covers every case where the method above is
        // true, plus group B.
        return ABTestManagerHolder.fetchManager().isB(Info.AB_IMPROVE_AUTO_EASY_LOGIN_FAILURE_RC_V2.value.testId)
                || ABTestManagerHolder.fetchManager().isC(Info.AB_IMPROVE_AUTO_EASY_LOGIN_FAILURE_RC_V2.value.testId);
    }

    public static boolean isKeyboardShowUpOnLoginLandingPrevented() {
        // Accepts groups D and E of test 44896, and never consults B or C. This entry is declared
        // with LogType.MANUAL.
        return ABTestManagerHolder.fetchManager().isD(Info.PREVENT_KEYBOARD_SHOW_UP_ON_LOGIN_LANDING.value.testId)
                || ABTestManagerHolder.fetchManager().isE(Info.PREVENT_KEYBOARD_SHOW_UP_ON_LOGIN_LANDING.value.testId);
    }

    public static boolean isFilterPayloadErrorLogEnabled() {
        // Resolves to test id 99539.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FILTER_PAYLOAD_ERROR_LOG.value.testId);
    }

    public static boolean isChipCategoryFreshSearchEnabled() {
        // Resolves to test id 8667, the only entry that is both NON_APPLICATION and SEVER_SIDE.
        return ABTestManagerHolder.fetchManager().isB(Info.RDS_CHIP_CATEGORY_FRESH_SEARCH.value.testId);
    }

    public static boolean isSduiV1RealExposureLogEnabled() {
        // Resolves to test id 95562.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_SDUI_USE_V1_REAL_EXPOSURE_LOG.value.testId);
    }

    public static boolean isRluxW42Enabled() {
        // Resolves to test id 93197.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_RLUX_W42.value.testId);
    }

    public static boolean isRluxW49Enabled() {
        // Resolves to test id 95186.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_RLUX_W49.value.testId);
    }

    public static boolean isAiReviewImageEnabled() {
        // Resolves to test id 96880.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_AI_REVIEW_IMAGE.value.testId);
    }

    public static boolean isCartRecentViewEnabled() {
        // Resolves to test id 94290.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_NOVA_CART_RECENT_VIEW.value.testId);
    }

    public static boolean isNovaSdp2025Q4Enabled() {
        // Resolves to test id 92836.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_NOVA_SDP_2025_Q4.value.testId);
    }

    public static boolean isTravelDetailLeaveNoticeSet() {
        // Reads test 40462 through isC, while isTravelDetailLeaveNoticeEnabled reads the same test
        // through isB. The two methods consult different groups of one test.
        return ABTestManagerHolder.fetchManager().isC(Info.TRAVEL_DETAIL_PAGE_LEAVE_NOTICE.value.testId);
    }

    public static boolean isRdsImageIssueFixed() {
        // Resolves to test id 97888.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FIX_RDS_IMAGE_ISSUE.value.testId);
    }

    public static boolean isPacWowCardIssuanceEnabled() {
        // Joins the _KR entry (85809) and the _TW entry (85810) on group B. True when either
        // reports B.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_PAC_WOW_CARD_ISSUANCE_KR.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.TC_PAC_WOW_CARD_ISSUANCE_TW.value.testId);
    }

    public static boolean isPlpEmptyListBehaviorFixed() {
        // Resolves to test id 90209.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FIX_PLP_EMPTY_LIST_BEHAVIOR.value.testId);
    }

    public static boolean isNovaTtiPlpEnabled() {
        // Resolves to test id 94538.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_NOVA_TTI_PLP.value.testId);
    }

    public static boolean isSdpImageClickShareFallbackEnabled() {
        // Resolves to test id 99591.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_SDP_IMAGE_CLICK_SHARE_CONTEXT_FALLBACK.value.testId);
    }

    public static boolean isLogsOnLineSignInOrUpFixed() {
        // Resolves to test id 98772.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FIX_LOGS_ON_LINE_SIGN_IN_OR_UP.value.testId);
    }

    public static boolean isForegroundPushEnhanceEnabled() {
        // Resolves to test id 97767.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FOREGROUND_PUSH_ENHANCE.value.testId);
    }

    public static boolean isDuplicatedDemandReviewListFixed() {
        // Resolves to test id 99557.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FIX_DUPLICATED_DEMAND_REVIEW_LIST.value.testId);
    }

    public static boolean isPlaceholderAutoCancelEnabled() {
        // Resolves to test id 100225.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_PLACEHOLDER_AUTO_CANCEL.value.testId);
    }

    public static boolean isStaggeredGridColumnSwapFixed() {
        // Resolves to test id 99827.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FIX_STAGGERED_GRID_COLUMN_SWAP.value.testId);
    }

    public static boolean isSrpSimilarWidgetEnabled() {
        // Resolves to test id 97592.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_SRP_SIMILAR_WIDGET.value.testId);
    }

    public static boolean isForegroundNotificationJobEnabled() {
        // Joins 91144 (_KR) and 91145 (_TW) on group B, in the same way as the other _KR/_TW
        // pairs.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FOREGROUND_NOTIFICATION_JOB_KR.value.testId)
                || ABTestManagerHolder.fetchManager().isB(Info.TC_FOREGROUND_NOTIFICATION_JOB_TW.value.testId);
    }

    public static boolean isLogoutOnEmptyAuthTokenEnabled() {
        // Reads only test 56100. Unlike the _KR/_TW pairs above, the _TW counterpart (56675) has
        // its own method, isLogoutOnEmptyAuthTokenTwEnabled, so callers pick which test applies.
        return ABTestManagerHolder.fetchManager().isB(Info.LOGOUT_WHEN_AUTH_TOKEN_IS_EMPTY.value.testId);
    }

    public static boolean isRluxBugfixW1Enabled() {
        // Resolves to test id 96667.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_RLUX_BUGFIX_W1.value.testId);
    }

    public static boolean isPacFreeShippingWowSignUpEnabled() {
        // Resolves to test id 98596.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_PAC_FREE_SHIPPING_WOW_SIGN_UP.value.testId);
    }

    public static boolean isRluxBugfixW4Enabled() {
        // Resolves to test id 97852.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_RLUX_BUGFIX_W4.value.testId);
    }

    public static boolean isEasyLoginInvalidParameterFixed() {
        // Resolves to test id 100536.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FIX_EASY_LOGIN_INVALID_PARAMETER.value.testId);
    }

    public static boolean isLogoutOnEmptyAuthTokenTwEnabled() {
        // Reads only test 56675, which is separate from test 56100 behind
        // isLogoutOnEmptyAuthTokenEnabled. Both entries are NON_APPLICATION.
        return ABTestManagerHolder.fetchManager().isB(Info.LOGOUT_WHEN_AUTH_TOKEN_IS_EMPTY_TW.value.testId);
    }

    public static boolean isReviewRevampEnabled() {
        // Resolves to test id 98417.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_REVIEW_REVAMP.value.testId);
    }

    public static boolean isTravelDetailLeaveNoticeEnabled() {
        // Group B of test 40462, the same test that isTravelDetailLeaveNoticeSet reads for group
        // C.
        return ABTestManagerHolder.fetchManager().isB(Info.TRAVEL_DETAIL_PAGE_LEAVE_NOTICE.value.testId);
    }

    public static boolean isMlpPageTrackerEnabled() {
        // Resolves to test id 82452.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENABLE_MLP_PAGE_TRACKER.value.testId);
    }

    public static boolean isPacFasterPddWowSignUpEnabled() {
        // Resolves to test id 100252.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_PAC_FASTER_PDD_WOW_SIGN_UP.value.testId);
    }

    public static boolean isInternationalPhoneEnabled() {
        // Resolves to test id 83990.
        return ABTestManagerHolder.fetchManager().isB(Info.AB_INTERNATIONAL_PHONE.value.testId);
    }

    /**
     * Third method that returns a fixed true with no manager lookup, like isAlwaysOn.
     */
    public static boolean isAlwaysOnTertiary() {
        return true;
    }

    public static boolean isEasyLoginSharedSuppressEnabled() {
        // Resolves to test id 99809.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_EASY_LOGIN_SHARED_SUPPRESS.value.testId);
    }

    public static boolean isCompassEnabled() {
        // Resolves to test id 99985.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_COMPASS.value.testId);
    }

    public static boolean isWowSignUpNudgeEnabled() {
        // Resolves to test id 100647.
        return ABTestManagerHolder.fetchManager().isB(Info.TC_ENABLE_WOW_SIGNUP_NUDGE.value.testId);
    }

    /**
     * Each constant wraps one ABTestInfo built from a test id, an ABTestInfo.LifeCycle and an
     * ABTestInfo.LogType. The methods above look entries up by constant, not by position, so
     * declaration order matters only to values() and ordinal(). Ids are not declared in numeric
     * order.
     */
    public enum Info {
        /**
         * Most entries use LifeCycle.APPLICATION with LogType.ON_QUERY. This one uses
         * NON_APPLICATION with SEVER_SIDE; the spelling SEVER_SIDE follows the constant as
         * declared in ABTestInfo.LogType.
         */
        RDS_CHIP_CATEGORY_FRESH_SEARCH(new ABTestInfo(8667, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.SEVER_SIDE)),
        TC_RECENT_KEYWORD_TO_GREEN_IN_REGULAR_SEARCH_HOME(new ABTestInfo(9921, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        MARKETING_SHARE_OPTION_SELECTION_PERSIST(new ABTestInfo(16014, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        MLP_TRAFFIC_FUNNEL_DEBUG(new ABTestInfo(32950, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        MLP_MLSDP_FORCE_FALLBACK_TC(new ABTestInfo(47313, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        MLP_MLGW_FORCE_FALLBACK_TC(new ABTestInfo(47314, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENABLE_MLP_PAGE_TRACKER(new ABTestInfo(82452, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FOREGROUND_NOTIFICATION_JOB_KR(new ABTestInfo(91144, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FOREGROUND_NOTIFICATION_JOB_TW(new ABTestInfo(91145, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_RLUX_W49(new ABTestInfo(95186, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_SDUI_ENABLE_IMAGE_FIX_FOR_MATCH_PARENT_KR(new ABTestInfo(90266, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_SDUI_ENABLE_IMAGE_FIX_FOR_MATCH_PARENT_TW(new ABTestInfo(90267, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_SDUI_USE_V1_REAL_EXPOSURE_LOG(new ABTestInfo(95562, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        SHARED_PREF_COPIED_SET_VALUE(new ABTestInfo(18408, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        IMAGE_FILTER_NEW_PAYLOAD_EXPOSED_FILTER(new ABTestInfo(18071, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LOG_INSTALL_MARKET_INFO(new ABTestInfo(27857, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        RECOVER_CRITICAL_ABNORMAL_ENTITY(new ABTestInfo(27864, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        RDS_PRODUCT_UNIT_MONITORING(new ABTestInfo(33578, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_REVIEW_REVAMP(new ABTestInfo(98417, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        FIX_TOOLTIP_POSITION_ON_SUB_SERVICE_FILTER(new ABTestInfo(34123, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        RDS_COMPONENT_MIGRATION_FOR_LIST_BANNER(new ABTestInfo(39710, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TRAVEL_DETAIL_PAGE_LEAVE_NOTICE(new ABTestInfo(40462, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        /**
         * Uses LogType.MANUAL, as do LOGIN_SIMPLIFY_SIGN_UP and USED_PRODUCT_FILTER. These are the
         * only three entries that use it.
         */
        PREVENT_KEYBOARD_SHOW_UP_ON_LOGIN_LANDING(new ABTestInfo(44896, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        /**
         * Declared with LifeCycle.NON_APPLICATION, like its _TW companion on the next line.
         */
        LOGOUT_WHEN_AUTH_TOKEN_IS_EMPTY(new ABTestInfo(56100, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LOGOUT_WHEN_AUTH_TOKEN_IS_EMPTY_TW(new ABTestInfo(56675, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LOGIN_SIMPLIFY_SIGN_UP(new ABTestInfo(54948, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),

        USED_PRODUCT_FILTER(new ABTestInfo(56280, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        C3_LISTING_REVAMP(new ABTestInfo(64293, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        DUPLO_DEPRECATION(new ABTestInfo(77795, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        /**
         * The numbering runs against the ids: _1 holds 80445 and _2 holds 80444.
         */
        FIX_IMPROVE_TOP_SECTION_PRODUCTION_BUG_1(new ABTestInfo(80445, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        FIX_IMPROVE_TOP_SECTION_PRODUCTION_BUG_2(new ABTestInfo(80444, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        AB_FIX_TEXT_AND_ICON_ALIGNMENT_RLUX(new ABTestInfo(81991, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_PAC_WOW_CARD_ISSUANCE_KR(new ABTestInfo(85809, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_PAC_WOW_CARD_ISSUANCE_TW(new ABTestInfo(85810, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        AB_CHECKOUT_ADDRESS_SNAPSHOT_ID_KR(new ABTestInfo(83703, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        AB_CHECKOUT_ADDRESS_SNAPSHOT_ID_TW(new ABTestInfo(83704, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        AB_IMPROVE_AUTO_EASY_LOGIN_FAILURE_RC_V2(new ABTestInfo(90627, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_LEVEL_UP_35_88632(new ABTestInfo(88632, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_LEVEL_UP_35_88633(new ABTestInfo(88633, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        AB_INTERNATIONAL_PHONE(new ABTestInfo(83990, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_LOG_PAST_PURCHASE_PARENT_INFO_IN_14741(new ABTestInfo(86026, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_GHOST_LOG_AFTER_SCROLL_86740(new ABTestInfo(86740, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_GHOST_LOG_AFTER_SCROLL_86741(new ABTestInfo(86741, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_PAC_FREE_SHIPPING_WOW_SIGN_UP(new ABTestInfo(98596, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_PAC_FASTER_PDD_WOW_SIGN_UP(new ABTestInfo(100252, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_PARITY_PASSKEY(new ABTestInfo(95608, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_RLUX_W42(new ABTestInfo(93197, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_RLUX_W09(new ABTestInfo(99037, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_PLP_EMPTY_LIST_BEHAVIOR(new ABTestInfo(90209, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_UWIDGET_CAROUSEL_INFINITE_LOOPING(new ABTestInfo(89941, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_NATIVE_LOG_ON_REVIEW_SUBMISSION_88164(new ABTestInfo(88164, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_NATIVE_LOG_ON_REVIEW_SUBMISSION_88166(new ABTestInfo(88166, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ADD_MIN_WIDTH_TO_BUSINESS_HORIZONTAL_PROGRESS_BAR(new ABTestInfo(98431, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_HANDLE_LOGIN_STATE_IN_WEB_VIEW(new ABTestInfo(89726, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_SRP_SIMILAR_WIDGET(new ABTestInfo(97592, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_RLUX_BUGFIX_W1(new ABTestInfo(96667, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_RLUX_BUGFIX_W4(new ABTestInfo(97852, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        /**
         * Along with the _88193 entry that follows and RDS_CHIP_CATEGORY_FRESH_SEARCH, one of
         * three entries declared with SEVER_SIDE logging.
         */
        ADD_REVIEW_NUDGE_ON_GW_FOR_PRODUCTS_WITH_SMALL_REVIEWS(new ABTestInfo(88192, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.SEVER_SIDE)),
        ADD_REVIEW_NUDGE_ON_GW_FOR_PRODUCTS_WITH_SMALL_REVIEWS_88193(new ABTestInfo(88193, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.SEVER_SIDE)),
        AB_ONBOARDING_PASSKEY(new ABTestInfo(89528, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_NOVA_SDP_2025_Q4(new ABTestInfo(92836, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_NOVA_CART_RECENT_VIEW(new ABTestInfo(94290, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_BETTER_COMMUNICATION(new ABTestInfo(91730, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_RDS_IMAGE_ISSUE(new ABTestInfo(97888, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ADD_IMAGE_BACKGROUND_OVERLAY(new ABTestInfo(96108, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FOREGROUND_PUSH_DISABLE_STICKY(new ABTestInfo(98995, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_PLACEHOLDER_AUTO_CANCEL(new ABTestInfo(100225, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENSURE_START_FOREGROUND(new ABTestInfo(98996, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_CLEAR_AFTER_STOP_FOREGROUND(new ABTestInfo(98997, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FOREGROUND_PUSH_ENHANCE(new ABTestInfo(97767, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_DISABLE_FOREGROUND_PUSH_RESTORE(new ABTestInfo(97799, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        AB_ACCOUNT_MARKET_SWITCH(new ABTestInfo(91586, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_AI_REVIEW_IMAGE(new ABTestInfo(96880, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_AI_REVIEW_IMAGE_RANK_BY_QUALITY(new ABTestInfo(97926, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_NOVA_TTI_PLP(new ABTestInfo(94538, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_BUGFIX_LINE_OA_ISSUE(new ABTestInfo(94690, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENABLE_NUDGE_SNOOZE(new ABTestInfo(95806, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        WISH_API_REMOVE_MEMBER_SRL(new ABTestInfo(98598, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        RECENTLY_VIEW_API_REMOVE_MEMBER_SRL(new ABTestInfo(98604, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_AUTO_LOGIN_REMOVE_MEMBER_SRL(new ABTestInfo(99099, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_CART_REMOVE_MEMBER_SRL(new ABTestInfo(99354, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_SDUI_MULTI_UDYNAMIC_VIEW_REFRESH(new ABTestInfo(100605, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_OPT_RICH_PUSH_BG_TIMER(new ABTestInfo(99446, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENHANCE_CRM_BANNER(new ABTestInfo(100202, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        BUGFIX_SHORTCUT_FILTER_IMPRESSIONS(new ABTestInfo(98742, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        ADD_FILTER_VIEW_TYPE_TO_FILTER_LOGS(new ABTestInfo(98785, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FILTER_PAYLOAD_ERROR_LOG(new ABTestInfo(99539, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENHANCE_INSTANCE_WOW_PRICE(new ABTestInfo(99335, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENABLE_MAIN_PRODUCT_IN_FEED(new ABTestInfo(99337, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENABLE_MULTIPLE_CARD(new ABTestInfo(99595, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENABLE_WOW_SIGNUP_NUDGE(new ABTestInfo(100647, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENABLE_RICH_PUSH_UPDATE_NOTIFICATION(new ABTestInfo(99889, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_STAGGERED_GRID_COLUMN_SWAP(new ABTestInfo(99827, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_LOGS_ON_LINE_SIGN_IN_OR_UP(new ABTestInfo(98772, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_EASY_LOGIN_SHARED_SUPPRESS(new ABTestInfo(99809, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_DUPLICATED_DEMAND_REVIEW_LIST(new ABTestInfo(99557, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_SDP_IMAGE_CLICK_SHARE_CONTEXT_FALLBACK(new ABTestInfo(99591, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_COMPASS(new ABTestInfo(99985, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_ENABLE_NEW_REFERRAL_PROGRAM_DESIGN(new ABTestInfo(98633, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        REVIEW_MEMBERSRL_MIGRATION(new ABTestInfo(100301, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_BUGFIX_MLSRP_IN_CARD_IMAGE_CAROUSEL(new ABTestInfo(100087, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        /**
         * The semicolon closes the constant list. Every constant above must pass a non-null
         * ABTestInfo to the constructor below.
         */
        TC_FIX_EASY_LOGIN_INVALID_PARAMETER(new ABTestInfo(100536, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        /**
         * Set once in the constructor and never reassigned. The accessors read testId through it.
         * Because the constructor writes description into this object, each constant needs its own
         * instance, and every entry above creates one with new.
         */
        @NonNull
        public final ABTestInfo value;

        /**
         * Runs once per constant when Info is initialized, which first happens the first time any
         * accessor names an entry.
         */
        Info(@NonNull ABTestInfo value) {
            this.value = value;
            // Info does not override toString, so this stores the constant's declared name. For
            // example, the TC_COMPASS entry gets the description "TC_COMPASS".
            this.value.description = this.toString();
        }
    }

}
