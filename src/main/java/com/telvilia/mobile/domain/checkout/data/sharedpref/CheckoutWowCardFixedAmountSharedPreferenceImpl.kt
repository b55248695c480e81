/*
 * Keeps per-member click and exposure times for the wow card widgets. Every key ends with
 * deviceUser.memberSrl, so values never cross between members. Exposure timestamps are stored as a
 * string set and turned back into longs on read. The getter drops entries older than one day but
 * does not write the shorter set back, so stored entries only go away when a caller passes the
 * filtered set to the setter.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import kotlin.time.Duration.Companion.days

class CheckoutWowCardFixedAmountSharedPreferenceImpl(
    private val deviceUser: DeviceUser
) : CheckoutWowCardFixedAmountSharedPreference {

    override val pref: CoupangSharedPref
        get() = CoupangSharedPref.getInstance()

    /**
     * Reads 0 when this member has never clicked the widget.
     */
    override var wowCardFixedAmountWidgetLastClickedTime: Long
        // 고정 금액 위젯 마지막 클릭시간 get
        get() = pref.getLong("$WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_CLICKED_TIME${deviceUser.memberSrl}", 0)
        // 고정 금액 위젯 마지막 클릭 시간 set
        set(value) {
            pref.putLong("$WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_CLICKED_TIME${deviceUser.memberSrl}", value)
        }

    override var wowCardUsagePromotionWidgetLastClickedTime: Long
        // 이용 진흥 위젯 마지막 클릭시간 get
        get() = pref.getLong("${Key.WOW_CARD_USAGE_PROMOTION_WIDGET_LAST_CLICKED_TIME}${deviceUser.memberSrl}", 0)
        // 이용 진흥 위젯 마지막 클릭 시간 set
        set(value) {
            pref.putLong("${Key.WOW_CARD_USAGE_PROMOTION_WIDGET_LAST_CLICKED_TIME}${deviceUser.memberSrl}", value)
        }

    override var wowCardFixedAmountLastExposeTime: Long
        // 마지막 노출 시간 get
        get() = pref.getLong("WOW_CARD_FIXED_AMOUNT_LAST_EXPOSE_TIME" + deviceUser.memberSrl, 0)
        // 마지막 노출 시간 set
        set(value) {
            pref.putLong("WOW_CARD_FIXED_AMOUNT_LAST_EXPOSE_TIME" + deviceUser.memberSrl, value)
        }

    override fun setWowCardFixedAmountWidgetExposedTimestamp(set: Set<Long>) {
        // LinkedHashSet keeps the caller's order when the longs are turned into strings.
        val stringTimestamps = set.mapTo(LinkedHashSet()) { it.toString() }
        pref.putStringSet(WOW_CARD_FIXED_AMOUNT_WIDGET_EXPOSED_COUNT + deviceUser.memberSrl, stringTimestamps)
    }

    override fun getWowCardFixedAmountWidgetExposedTimestamps(): Set<Long> {
        val storedStrings = pref.getStringSet(WOW_CARD_FIXED_AMOUNT_WIDGET_EXPOSED_COUNT + deviceUser.memberSrl, emptySet())
        // Entries that do not parse as a long are skipped, not treated as errors.
        val timestamps = storedStrings.mapNotNull { it.toLongOrNull() }
        // 1일(24시간) 이내의 timestamp만 필터링
        val oneDayMillis = 1.days.inWholeMilliseconds
        val currentTime = System.currentTimeMillis()
        // The cutoff is inclusive: at a current time of 100,000,000 ms the cutoff is 100,000,000 -
        // 86,400,000 = 13,600,000, so 13,600,000 is kept and 13,599,999 is dropped.
        return timestamps.filterTo(LinkedHashSet()) { it >= currentTime - oneDayMillis }
    }

    private object Key {
        const val WOW_CARD_USAGE_PROMOTION_WIDGET_LAST_CLICKED_TIME = "WOW_CARD_USAGE_PROMOTION_WIDGET_LAST_CLICKED_TIME"
    }

    companion object {
        // 고정 금액 위젯 노출 키
        const val WOW_CARD_FIXED_AMOUNT_WIDGET_EXPOSED_COUNT = "WOW_CARD_FIXED_AMOUNT_WIDGET_EXPOSED_COUNT"
        // 고정 금액 위젯 클릭 키
        const val WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_CLICKED_TIME = "WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_CLICKED_TIME"
    }
}
