/*
 * Holds a media list, a theme and an infinite-scroll flag, with hand-written equals and hashCode
 * over exactly those three properties.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.platform.rds.theme.Theme

data class MediaListViewState(
    val mediaList: List<*>?,
    val theme: Theme?,
    val applyInfiniteScroll: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as MediaListViewState

        // List equality is element-wise, so distinct lists with equal contents match.
        if (mediaList != other.mediaList) return false
        if (theme != other.theme) return false
        if (applyInfiniteScroll != other.applyInfiniteScroll) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaList?.hashCode() ?: 0
        result = 31 * result + (theme?.hashCode() ?: 0)
        // Example: a null list and theme with a false flag gives 31*0 + 1237 = 1237.
        result = 31 * result + applyInfiniteScroll.hashCode()
        return result
    }
}
