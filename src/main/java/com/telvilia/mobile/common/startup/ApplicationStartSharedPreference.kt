/*
 * Keeps a per-day count of app starts made while logged in, stored in shared preferences as a date
 * string and an integer. Every read and every increment first calls resetCountIfNewDay, so a count
 * never carries across a date change.
 */
package com.telvilia.mobile.common.startup

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.DateTimeProvider

class ApplicationStartSharedPreference(
    private val sharedPref: CoupangSharedPref,
    private val memberManager: MemberManager,
    private val dateTimeProvider: DateTimeProvider
) : ApplicationStartDataSource {

    override val pref: CoupangSharedPref
        get() = sharedPref

    companion object {
        const val KEY_DAILY_APP_START_COUNT_IN_LOGIN_STATUS = "DAILY_APP_START_COUNT_IN_LOGIN_STATUS"
        const val KEY_LAST_APP_START_DATE_IN_LOGIN_STATUS = "LAST_APP_START_DATE_IN_LOGIN_STATUS"
    }

    /**
     * Any mismatch, including the empty default on first run, stores the current date and zeroes
     * the count; the date format is whatever getCurrentDate returns.
     */
    private fun resetCountIfNewDay() {
        val lastDate = pref.getString(KEY_LAST_APP_START_DATE_IN_LOGIN_STATUS, "")
        val currentDate = dateTimeProvider.getCurrentDate()

        if (lastDate != currentDate) {
            pref.setString(KEY_LAST_APP_START_DATE_IN_LOGIN_STATUS, currentDate)
            pref.setInt(KEY_DAILY_APP_START_COUNT_IN_LOGIN_STATUS, 0)
        }
    }

    override fun getDailyStartCountInLoginStatus(): Int {
        resetCountIfNewDay()
        return pref.getInt(KEY_DAILY_APP_START_COUNT_IN_LOGIN_STATUS, 0)
    }

    /**
     * Logged-out starts are not counted. Example: the stored date is today with count 2, so the
     * count becomes 3; if the stored date is yesterday, the count is reset to 0 and then becomes
     * 1.
     */
    override fun incrementDailyStartCountInLoginStatus() {
        if (!memberManager.isLogin()) {
            return
        }

        resetCountIfNewDay()
        val currentCount = getDailyStartCountInLoginStatus()
        pref.setInt(KEY_DAILY_APP_START_COUNT_IN_LOGIN_STATUS, currentCount + 1)
    }
}
