/*
 * Decides whether a cart push opt-in prompt may show and records its impressions in shared
 * preferences. Impressions count toward a weekly cap, which resets after the Sunday that ends the
 * week of the first counted impression. A snooze lasting until the end of today suppresses the
 * prompt, and so does a seven-day period after the opt-in off time. Each instance counts at most
 * one impression and caches its decision until snoozeOptIn clears it.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.text.format.DateUtils
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity
import java.util.Calendar

/**
 * nowProvider is the only clock used, both for dates and for the off-time check.
 */
class CartPushOptInManager(
    private val nowProvider: () -> Long = { System.currentTimeMillis() }
) {

    private var counted = false
    private var cachedResult: Boolean? = null

    private val prefs: CoupangSharedPref get() = CoupangSharedPref.getDefaultInstance()

    // Encodes a date as yyyymmdd and adds 1 to the zero-based month. For example, the ninth day of
    // the fourth month gives year*10000 + 409, so these integers compare in calendar order.
    private fun toDateInt(cal: Calendar): Int =
        cal.get(Calendar.YEAR) * 10_000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH)

    private fun getTodayDate() = toDateInt(Calendar.getInstance().apply { timeInMillis = nowProvider() })

    // Steps forward one day at a time to the next Sunday, or stays on today if it is Sunday. From
    // a Wednesday that is four steps.
    private fun getWeekEndDate(): Int {
        Calendar.getInstance().apply {
            timeInMillis = nowProvider()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            while (get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                add(Calendar.DAY_OF_MONTH, 1)
            }

            return toDateInt(this)
        }
    }

    private fun resetExpiredWeek() {
        val anchor = prefs.getInt(CART_PUSH_OPT_IN_WEEK_ANCHOR, 0)
        // An anchor of 0 means no week has started. Once today passes the anchor Sunday, both the
        // count and the anchor go back to 0.
        if (anchor != 0 && getTodayDate() > anchor) {
            prefs.putInt(CART_PUSH_OPT_IN_WEEK_ANCHOR, 0)
            prefs.putInt(CART_PUSH_OPT_IN_7DAYS_COUNT, 0)
        }
    }

    private fun isWeeklyLimitReached(countPerWeek: Int): Boolean {
        val count = prefs.getInt(CART_PUSH_OPT_IN_7DAYS_COUNT, 0)
        return count >= countPerWeek
    }

    private fun isSnoozed(): Boolean {
        val offTime = prefs.getLong(MLP_OPT_IN_OFF_TIME, 0L)
        // Snoozed for 7 days after the opt-in off time
        if (nowProvider() - offTime < (7 * DateUtils.DAY_IN_MILLIS)) {
            return true
        }

        val snoozeEnd = prefs.getInt(CART_PUSH_OPT_IN_SNOOZE_ENDDATE, 0)
        // A snooze end of today still suppresses the prompt, since the comparison is <=.
        if (snoozeEnd != 0 && getTodayDate() <= snoozeEnd) {
            return true
        }

        // snooze date is expired > clear field value
        if (snoozeEnd != 0) {
            prefs.putInt(CART_PUSH_OPT_IN_SNOOZE_ENDDATE, 0)
        }
        return false
    }

    fun recordImpression() {
        // counted limits each manager instance to one impression. Impressions during a snooze are
        // not counted at all.
        if (counted) return
        if (isSnoozed()) return

        counted = true

        val count = prefs.getInt(CART_PUSH_OPT_IN_7DAYS_COUNT, 0) + 1
        prefs.putInt(CART_PUSH_OPT_IN_7DAYS_COUNT, count)

        // The first impression of a week sets the anchor to that week's Sunday.
        if (count == 1) {
            prefs.putInt(CART_PUSH_OPT_IN_WEEK_ANCHOR, getWeekEndDate())
        }
    }

    fun snoozeOptIn(entity: MlpPushOptInEntity?) {
        if (entity?.source != SOURCE_CART) return

        val currentSnoozeEnd = prefs.getInt(CART_PUSH_OPT_IN_SNOOZE_ENDDATE, 0)
        val today = getTodayDate()
        // Only ever moves the end date forward, to today. Clearing cachedResult makes the next
        // shouldShowOptIn compute a fresh result.
        if (currentSnoozeEnd < today) {
            prefs.putInt(CART_PUSH_OPT_IN_SNOOZE_ENDDATE, today)
        }
        cachedResult = null
    }

    fun shouldShowOptIn(entity: MlpPushOptInEntity): Boolean {
        cachedResult?.let { return it }
        resetExpiredWeek()
        val countPerWeek = entity.retention?.countPerWeek ?: DEFAULT_COUNT_PER_WEEK
        // With the default cap of 5, a stored count of 5 hides the prompt until resetExpiredWeek
        // clears the count.
        val shouldShow = !isSnoozed() && !isWeeklyLimitReached(countPerWeek)
        cachedResult = shouldShow
        return shouldShow
    }

    fun sendLogging(entity: MlpPushOptInEntity?) {
        if (entity?.source != SOURCE_CART) return
        entity.logging?.let { ComponentLogFacade.sendExposureLogs(it) }
    }

    companion object {
        private const val CART_PUSH_OPT_IN_7DAYS_COUNT = "CART_PUSH_OPT_IN_7DAYS_COUNT"
        private const val CART_PUSH_OPT_IN_WEEK_ANCHOR = "CART_PUSH_OPT_IN_WEEK_ANCHOR"
        private const val CART_PUSH_OPT_IN_SNOOZE_ENDDATE = "CART_PUSH_OPT_IN_SNOOZE_ENDDATE"
        private const val MLP_OPT_IN_OFF_TIME = "MLP_OPT_IN_OFF_TIME"
        private const val SOURCE_CART = "cart"
        private const val DEFAULT_COUNT_PER_WEEK = 5
    }
}
