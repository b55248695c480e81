/*
 * A mutable holder for the popup's content, status, expand state, logging and display options.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO

class CommonListPopupNavigationModel {
    /**
     * Reads never return null. An unset list reads as a new empty list.
     */
    var listItems: List<CommonListEntity>? = null
        get() {
            return field ?: ArrayList<CommonListEntity>()
        }

    var headerData: BannerInfo? = null

    var footerData: LinkVO? = null

    var status: String? = null

    /**
     * Reads as COLLAPSED while unset, including right after reset.
     */
    var expandState: String? = null
        get() {
            return field ?: "COLLAPSED"
        }

    var thumbnailRatio: Double = 0.0

    var headerLogging: LoggingVO? = null

    var footerLogging: LoggingVO? = null

    var useHandleBar: Boolean = true

    var pacBehavior: PacBehaviorVO? = null

    /**
     * Clears only the content and expand state. Status, ratio, logging, handle-bar and pacBehavior
     * values stay as they were.
     */
    fun reset() {
        listItems = ArrayList()
        headerData = null
        footerData = null
        expandState = null
    }
}
