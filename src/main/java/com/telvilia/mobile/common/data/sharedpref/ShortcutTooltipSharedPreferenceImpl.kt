/*
 * Stores two separate values, a previous session id and a shortcut tooltip exposure count, in the
 * shared-preference wrapper given to the constructor. Each getter reads the key its matching
 * setter commits, and returns an empty id or 0 until a value has been stored.
 */
package com.telvilia.mobile.common.data.sharedpref

class ShortcutTooltipSharedPreferenceImpl(private val sharedPreference: CoupangSharedPref) : ShortcutTooltipSharedPreference {

    override fun getPreviousSessionId(): String {
        return sharedPreference.getString(KEY_PREVIOUS_SESSION_ID, "")
    }

    override fun getShortcutTooltipExposureCount(): Int {
        return sharedPreference.getInt(KEY_SHORTCUT_TOOLTIP_EXPOSURE_COUNT, 0)
    }

    override fun setPreviousSessionId(id: String) {
        sharedPreference.commitString(KEY_PREVIOUS_SESSION_ID, id)
    }

    override fun setShortcutTooltipExposureCount(count: Int) {
        sharedPreference.commitInt(KEY_SHORTCUT_TOOLTIP_EXPOSURE_COUNT, count)
    }

    /**
     * The keys are public constants, so other code can name the same entries.
     */
    companion object {
        const val KEY_PREVIOUS_SESSION_ID = "KEY_PREVIOUS_SESSION_ID"
        const val KEY_SHORTCUT_TOOLTIP_EXPOSURE_COUNT = "KEY_SHORTCUT_TOOLTIP_EXPOSURE_COUNT"
    }
}
