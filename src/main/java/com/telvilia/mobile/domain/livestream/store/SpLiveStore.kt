/*
 * Stores live-stream settings and one-time UI flags in the "live_store" preferences, each property
 * backed by a DelegateVisitor key whose default applies when nothing is stored. Campaign popups
 * are gated by checkCampaignVisibility, and the monthly one also needs saveCampaignPopTime after
 * showing. Tooltip and nudge gates compare yyyy-MM-dd strings, so each passes once per local day
 * once its date is written.
 */
package com.telvilia.mobile.domain.livestream.store

import com.telvilia.mobile.domain.livestream.store.spfs.DelegateSharedPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object SpLiveStore : DelegateSharedPreferences("live_store") {

    var addCartErrorToast by DelegateVisitor("add_cart_error_toast", false)

    var latestSubscribeDate by DelegateVisitor("latest_subscribe_date", "")

    var newImTraffic by DelegateVisitor("im_optimize_traffic", 100)

    var hasNewLive by DelegateVisitor("live_new", false)

    /**
     * A plain field, not delegated, so it lives only in memory and resets to 0 when the process
     * restarts.
     */
    var savedValue = 0

    var playMute by DelegateVisitor("player_live_is_mute", false)
    const val ENV_RELEASE = "RELEASE"
    const val ENV_STAGE = "STAGE"
    const val ENV_TEST1 = "TEST1"
    const val ENV_TEST2 = "TEST2"
    /**
     * Defaults to ENV_RELEASE when no value is stored.
     */
    var evnType by DelegateVisitor("evn_type", ENV_RELEASE)
    var source by DelegateVisitor("source_info", "")
    var sourceType by DelegateVisitor("source_type_info", "")
    var trAid by DelegateVisitor("trAid", "")
    var trCid by DelegateVisitor("trCid", "")
    var bannerId by DelegateVisitor("bannerId", "")
    var searchId by DelegateVisitor("searchId", "")

    var vodAutoPlayCacheCount by DelegateVisitor("vodAutoPlayCacheCount", 4L)

    var q by DelegateVisitor("q", "")
    var liveSearchHistory by DelegateVisitor("live_search_history", "")
    var useLiveSearchHistory by DelegateVisitor("use_live_search_history", true)
    var latestShownNudgeDate by DelegateVisitor("room_shown_nudge_lives_date", "")
    var latestShownCoupangLiveTooltip by DelegateVisitor("room_shown_coupang_live_tooltip_date", "")
    var notShowChattingGuideLineDate by DelegateVisitor("not_show_chatting_guideline_date", "")
    var isLiveNotificationOpened by DelegateVisitor("live_notification", false)

    var isClosePopFromLiveRoom by DelegateVisitor("show_pop_from_live_room", false)

    var isClosePopFromNotice by DelegateVisitor("show_pop_from_live_notice", false)

    const val LIMITLESS = "-1"
    const val CAMPAIGN_VERSION_MONTH = "-2"

    fun isMarketingRecall(): Boolean = "marketing_recall".equals(source)

    private const val CAMPAIGN_POP_TIME = "campaign_pop_time"

    /**
     * LIMITLESS always passes, and other versions pass only while "campaign"+version is absent.
     * For "-2", the last pop time defaults to 0, so the first check passes; later checks pass only
     * after more than 30 days since saveCampaignPopTime.
     */
    fun shouldShowCampaign(version: String): Boolean {
        return when (version) {
            LIMITLESS -> true
            CAMPAIGN_VERSION_MONTH -> {
                val lastPopUpTime = visit(CAMPAIGN_POP_TIME + version, 0L)
                val currentTime = Calendar.getInstance().timeInMillis
                currentTime - lastPopUpTime > MILLI_SECOND_MONTH
            }
            else -> !contain(CAMPAIGN + version)
        }
    }

    /**
     * Only the monthly version records a time; without this call, its check keeps passing.
     */
    fun saveCampaignPopTime(version: String) {
        when (version) {
            CAMPAIGN_VERSION_MONTH -> store(
                CAMPAIGN_POP_TIME + version,
                Calendar.getInstance().timeInMillis
            )
        }
    }

    /**
     * The first call for a version stores its marker and returns true, and later calls defer to
     * shouldShowCampaign. For example, "5" returns true once and then false.
     */
    fun checkCampaignVisibility(version: String): Boolean {
        return if (contain(CAMPAIGN + version)) {
            shouldShowCampaign(version)
        } else {
            store(CAMPAIGN + version, version)
            true
        }
    }

    /**
     * An in-memory holder that is never written to preferences; it starts with categoryId "0" and
     * categoryIndex -1.
     */
    object CategoryInfo {
        var categoryId: String = "0"
        var categoryName: String = ""
        var categoryCount: Int? = 0
        var categoryLabel: String = ""
        var categoryDescription: String = ""
        var categoryIndex: Int = -1
    }

    /**
     * True when no date is stored or it differs from today's, so it keeps passing until
     * updateTooltipDate records today.
     */
    fun isTooltipDateOutdated(): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return latestShownCoupangLiveTooltip.isBlank() ||
            latestShownCoupangLiveTooltip != dateFormat.format(Date())
    }

    fun updateTooltipDate() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        latestShownCoupangLiveTooltip = dateFormat.format(Date())
    }

    /**
     * Returns true when nothing is stored or the stored date is not today; passing false only
     * checks, leaving the write to a later call.
     */
    fun updateNudgeDate(updateImmediately: Boolean = true): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return if (latestShownNudgeDate.isBlank()) {
            if (updateImmediately) {
                latestShownNudgeDate = dateFormat.format(Date())
            }
            true
        } else {
            val currentDate = dateFormat.format(Date())
            if (currentDate == latestShownNudgeDate) {
                false
            } else {
                if (updateImmediately) {
                    latestShownNudgeDate = currentDate
                }
                true
            }
        }
    }

    var isNeverShowFloatPermission by DelegateVisitor("show_float_permission_window", false)

    // 30 days in milliseconds
    private const val MILLI_SECOND_MONTH = 2592000000

    /**
     * Joined with the version, as in "campaign5", to mark that campaign as seen.
     */
    private const val CAMPAIGN = "campaign"
}
