/*
 * Mutable timing record for one item's exposure and viewing. It holds start and end times, running
 * totals, and the viewed, updated and log-sent flags. Viewing fields default to zero, isUpdated
 * starts true and isLogSent starts false.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

class ViewedItemInfo(
    var startExposedTime: Long,
    var endExposedTime: Long,
    var startViewedTime: Long = 0,
    var endViewedTime: Long = 0,
    var totalExposedTime: Long = 0,
    var totalViewedTime: Long = 0,
    var isViewed: Boolean = false,
    var isUpdated: Boolean = true,
    var isLogSent: Boolean = false
) {

    /**
     * Two records are equal only when all nine fields match; no field is left out of the
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewedItemInfo) return false

        if (startExposedTime != other.startExposedTime) return false
        if (endExposedTime != other.endExposedTime) return false
        if (startViewedTime != other.startViewedTime) return false
        if (endViewedTime != other.endViewedTime) return false
        if (totalExposedTime != other.totalExposedTime) return false
        if (totalViewedTime != other.totalViewedTime) return false
        if (isViewed != other.isViewed) return false
        if (isUpdated != other.isUpdated) return false

        return isLogSent == other.isLogSent
    }

    /**
     * Hashes the same nine fields with the usual 31 multiplier, consistent with equals. Changing
     * any field of an instance stored in a hash set or used as a map key changes its hash, so the
     * instance can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = startExposedTime.hashCode()
        result = 31 * result + endExposedTime.hashCode()
        result = 31 * result + startViewedTime.hashCode()
        result = 31 * result + endViewedTime.hashCode()
        result = 31 * result + totalExposedTime.hashCode()
        result = 31 * result + totalViewedTime.hashCode()
        result = 31 * result + isViewed.hashCode()
        result = 31 * result + isUpdated.hashCode()
        result = 31 * result + isLogSent.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewedItemInfo(startExposedTime=$startExposedTime, " +
                "endExposedTime=$endExposedTime, " +
                "startViewedTime=$startViewedTime, " +
                "endViewedTime=$endViewedTime, " +
                "totalExposedTime=$totalExposedTime, " +
                "totalViewedTime=$totalViewedTime, " +
                "isViewed=$isViewed, " +
                "isUpdated=$isUpdated, " +
                "isLogSent=$isLogSent)"
    }
}
