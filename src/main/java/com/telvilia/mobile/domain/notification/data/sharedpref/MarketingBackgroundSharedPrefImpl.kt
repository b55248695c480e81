/*
 * Stores one background-transition event, an event time string plus an app-finished flag, in the
 * default CoupangSharedPref instance. Saving writes both keys together, reading returns them as a
 * pair with defaults, and removal clears only the time key.
 */
package com.telvilia.mobile.domain.notification.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

/**
 * Marketing Background SharedPreferences 구현체입니다.
 */
class MarketingBackgroundSharedPrefImpl : MarketingBackgroundSharedPref {

    /**
     * Looked up on every access rather than cached, so each call goes through
     * CoupangSharedPref.getDefaultInstance().
     */
    override fun getPref(): CoupangSharedPref = CoupangSharedPref.getDefaultInstance()

    override fun saveBackgroundTransition(eventTime: String, isAppFinished: Boolean) {
        // Both keys go into a single editor, so the time and the flag are applied together as one
        // asynchronous edit.
        pref.preferences.edit().apply {
            putString(KEY_BACKGROUND_EVENT_TIME, eventTime)
            putBoolean(KEY_IS_APP_FINISHED, isAppFinished)
            apply()
        }
    }

    override fun getBackgroundTransitionEvent(): Pair<String?, Boolean> {
        // Null when no event was saved or after removal; the flag falls back to false.
        val eventTime = pref.getString(KEY_BACKGROUND_EVENT_TIME, null)
        val isAppFinished = pref.getBoolean(KEY_IS_APP_FINISHED, false)
        return Pair(eventTime, isAppFinished)
    }

    override fun removeBackgroundTransitionEvent() {
        // Only the time is cleared; the app-finished flag keeps its last saved value.
        pref.commitString(KEY_BACKGROUND_EVENT_TIME, null)
    }

    companion object {
        private const val KEY_BACKGROUND_EVENT_TIME = "MARKETING_BACKGROUND_EVENT_TIME"
        private const val KEY_IS_APP_FINISHED = "MARKETING_BACKGROUND_IS_APP_FINISHED"
    }
}
