/*
 * Decides whether the shortcut tooltip may be shown, counting at most one exposure per session in
 * shared preferences and hiding the tooltip for good after a dismissal on this instance.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.sharedpref.ShortcutTooltipSharedPreference
import com.telvilia.mobile.common.module.LocalSessionManager

class ShortcutTooltipExposureRepositoryImpl(
    private val preference: ShortcutTooltipSharedPreference,
    private val localSessionManager: LocalSessionManager
) : ShortcutTooltipExposureRepository {

    /**
     * Kept in memory only, so a dismissal is forgotten when this object is recreated.
     */
    private var tooltipDismissed = false

    override fun canShowTooltip(): Boolean {
        val lastSessionId = preference.getPreviousSessionId()
        val currentSessionId = localSessionManager.sessionId
        val exposureCount = preference.getShortcutTooltipExposureCount()

        // An exposure is counted only on the first call in a new session. A count of 4 in a new
        // session is stored as 5 while this call still returns true; the next session reads 5 and
        // returns false.
        if (exposureCount < MAX_TOOLTIP_EXPOSURE_COUNT && lastSessionId != currentSessionId) {
            preference.setPreviousSessionId(currentSessionId)
            preference.setShortcutTooltipExposureCount(exposureCount + 1)
        }

        return !tooltipDismissed && exposureCount < MAX_TOOLTIP_EXPOSURE_COUNT
    }

    override fun recordTooltipDismissal() {
        tooltipDismissed = true
    }

    companion object {
        private const val MAX_TOOLTIP_EXPOSURE_COUNT = 5
    }
}
