/*
 * Mutable per-item timing record that the impression logger updates as exposure samples arrive,
 * until isViewed is set once enough time has summed.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto

data class InterstitialViewedItemInfo(
    var startViewedTime: Long = 0L,
    var endViewedTime: Long = 0L,
    var totalViewedTime: Long = 0L,
    var isViewed: Boolean = false,
    var isLogSent: Boolean = false,
) {
    /**
     * Mixes all five fields with multiplier 31, so the hash changes whenever a timing field is
     * updated.
     */
    override fun hashCode(): Int {
        var result = startViewedTime.hashCode()
        result = 31 * result + endViewedTime.hashCode()
        result = 31 * result + totalViewedTime.hashCode()
        result = 31 * result + isViewed.hashCode()
        result = 31 * result + isLogSent.hashCode()
        return result
    }
}
