/*
 * Pairs a list item's id and logging payload with its view and the parent whose screen bounds clip
 * it, for visibility checks.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto

import android.view.View

import com.telvilia.mobile.common.dto.logging.LoggingVO

data class InterstitialVisibleItemInfo(
    val itemId: String?,
    val parent: View,
    val view: View,
    var viewedLog: LoggingVO?,
) {
    /**
     * Combines all four fields with multiplier 31; a null itemId or viewedLog contributes 0.
     */
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + parent.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + (viewedLog?.hashCode() ?: 0)
        return result
    }

    /**
     * Equal only when every field matches; viewedLog is mutable, so two items can stop being equal
     * after it is reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialVisibleItemInfo) return false
        if (itemId != other.itemId) return false
        if (parent != other.parent) return false
        if (view != other.view) return false
        if (viewedLog != other.viewedLog) return false
        return true
    }
}
