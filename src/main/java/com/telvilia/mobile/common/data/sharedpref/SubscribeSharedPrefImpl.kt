/*
 * Tracks the subscribe tooltip's exposure count and a disable flag in the default
 * shared-preference instance, which getPref fetches again on each call. The count reads as 0 and
 * the flag as false until they are set.
 */
package com.telvilia.mobile.common.data.sharedpref

class SubscribeSharedPrefImpl : SubscribeSharedPref {

    override fun getPref(): CoupangSharedPref {
        return CoupangSharedPref.getDefaultInstance()
    }

    override fun getTooltipExposureCount(): Int {
        return getPref().getInt(TOOLTIP_EXPOSURE_PREF_KEY, 0)
    }

    override fun isDisableTooltip(): Boolean {
        return getPref().getBoolean(TOOLTIP_DISABLE_PREF_KEY, false)
    }

    /**
     * This only ever writes true, and no method here clears the flag once it is set.
     */
    override fun setDisableTooltip() {
        getPref().commitBoolean(TOOLTIP_DISABLE_PREF_KEY, true)
    }

    override fun setTooltipExposureCount(count: Int) {
        getPref().commitInt(TOOLTIP_EXPOSURE_PREF_KEY, count)
    }

    companion object {
        const val TOOLTIP_EXPOSURE_PREF_KEY = "SubscribeTooltipExposure"
        const val TOOLTIP_DISABLE_PREF_KEY = "SubscribeTooltipDisable"
    }
}
