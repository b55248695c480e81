/*
 * Holds auto-play tuning for one owner, keyed by the owner class's simple name. Only stopThreshold
 * and the two delays are var, which lets the factory adjust them after construction.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import androidx.annotation.FloatRange
import androidx.annotation.IntRange

class AutoPlaySettings(val ownerToken: String
) {
    @IntRange
    val maxCount: Int = 4
    @FloatRange
    val startThreshold: Float = 0.5f
    @FloatRange
    var stopThreshold: Float = 0.6f
    /**
     * When true, collectVisibleOwners returns false while scrolling.
     */
    val disallowScrolling: Boolean = true
    val delayIdle: Long = 0
    var delayActive:Long = 0
    var delayInactive: Long = 0
    val retryCount = 0
    val retryDelay: Long = 64

    companion object {
        /**
         * These are compared with ownerToken, which is a class simple name.
         */
        const val OWNER_MAIN_HOME = "NewTodayRecommendFragment"
        const val OWNER_MAIN_HOME_B = "HomeFragment"
        const val OWNER_STREAMER_DETAIL = "StreamerDetailFragment"
        const val OWNER_LIVE_FOLLOW = "LiveHomeFollowFragment"
        const val OWNER_LIVE_HOME = "LiveHomeMainFragment"
    }

    override fun toString()
            = "Settings{maxCount=$maxCount," +
            "startThreshold=$startThreshold," +
            "stopThreshold=$stopThreshold," +
            "disallowScrolling=$disallowScrolling," +
            "delayIdle=$delayIdle," +
            "delayActive=$delayActive," +
            "delayInactive=$delayInactive," +
            "retryCount=$retryCount," +
            "retryDelay=$retryDelay}"
}
