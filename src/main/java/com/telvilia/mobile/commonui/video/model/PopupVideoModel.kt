/*
 * Holds the popup's display and playback values, which bindLandingParams copies once from
 * PopupVideoFragment.LandingParams and the presenter then reads through the getters; no other code
 * shown here writes the fields.
 */
package com.telvilia.mobile.commonui.video.model

import com.telvilia.mobile.commonui.video.view.PopupVideoFragment

class PopupVideoModel {
    /**
     * Until bindLandingParams runs, the fields keep their defaults: zero, null, false and empty
     * strings, with visible set to true.
     */
    private var itemId = 0
    private var position: String? = null
    private var vendorItemId: String? = null
    private var autoPlay = false
    private var title: String = ""
    private var videoUrl: String = ""
    private var searchId: String? = null
    private var visible = true
    private var productName: String? = null

    fun getItemId(): String? {
        return position
    }

    fun getVideoUrl(): String {
        return videoUrl
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun getPosition(): Int {
        return itemId
    }

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun getSearchId(): String? {
        return searchId
    }

    fun getTitle(): String {
        return title
    }

    /**
     * Overwrites all nine fields without null checks, so a second call fully replaces the earlier
     * values.
     */
    fun bindLandingParams(landingParams: PopupVideoFragment.LandingParams) {
        itemId = landingParams.playPosition
        visible = landingParams.isMuteState
        title = landingParams.videoUrl
        videoUrl = landingParams.itemTitle
        autoPlay = landingParams.isPortraitInFullVideo
        vendorItemId = landingParams.productId
        position = landingParams.itemId
        searchId = landingParams.vendorItemId
        productName = landingParams.searchId
    }
}
