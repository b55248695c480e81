/*
 * Holds one streamer's list-row data: identity, avatar, name and follow text, an optional
 * campaign, and follow, subscribe and page-context fields declared var so callers can change them
 * after construction.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

data class StreamerEntity(
    val viewType: String? = null,
    val streamerUserId: String? = null,
    val streamerAvatar: ImageVO? = null,
    val landingUrl: String?,
    val streamerUserName: List<TextAttributeVO>? = null,
    val streamerFollowInfo: List<TextAttributeVO>? = null,
    val activityEvent: CampaignDTO?,
    var followState: Boolean = false,
    var subscribeStreamerState: Boolean? = false,
    val streamerType: String = "",
    val subscribeIncentiveTip: String? = "",
    var hasMultiStreamer: Boolean = false,
    var previousPage: String? = "",
    var pageName: String = "",
    var liveType: Int = -1,
    var roomBatchId: String = "",
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType {
        // The row's layout type comes from the nullable viewType string, looked up through
        // CommonViewType.
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        // No logging data is attached to this row.
        return null
    }
}
