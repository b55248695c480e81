/*
 * Holds one livestream list entry, with its stream URLs, badges, product and notice details, and
 * push-switch flags. As a CommonListEntity, it maps its raw viewType string to a display type and
 * supplies no logging object.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

/**
 * Only streamType, liveVideoTranscodeInfoList and showDelete are non-null. The var fields, such as
 * the push switch, coupon badge, premier, bypass and page name, can change after the entity is
 * built.
 */
data class StreamEntity(
        val viewType: String?,
        val streamType: Int,
        val feedsId: String?,
        val liveRoomBatchId: String?,
        val streamerUserId: String?,
        val snapshotUrl: String?,
        val streamImage: String?,
        val rtmpPullUrl: String?,
        val httpPullUrl: String?,
        val hlsPullUrl: String?,
        val videoUrl: String?,
        val viewerInfo: List<TextAttributeVO>?,
        val title: List<TextAttributeVO>?,
        val streamerInfo: ImageTextVO?,
        val noticeDate: NoticeDateVO?,
        val product: ProductInfoVO?,
        val likeBadge: ImageTextVO?,
        val videoTimeBadge: ImageTextVO?,
        val liveVideoTranscodeInfoList: List<VideoTranscodeInfoVo>,
        val likeNumber: String?,
        val sort: Int?,
        val sign: String?,
        val previewTime: Long?,
        val mainPushSwitchOpen: Boolean?,
        var liveStartPushSwitchOpen: Boolean?,
        var bestCouponBadge: BestCouponVO?,
        var premier: PremierVO?,
        val badges: List<BadgeVO>? = null,
        var bypass: LoggingItemVO?,
        var showDelete: Boolean,
        var isShowTopBadge : Boolean? = null,
        val notificationCoupon: NotificationCouponVO?,
        var pageName: String?,
        var calendarDate: String? = null
) : CommonListEntity {

    /**
     * Returns null in every case; bypass carries a LoggingItemVO separately.
     */
    override fun getLoggingVO(): LoggingVO? {
        return null
    }

    /**
     * Passes viewType, which may be null, so findCommonViewType decides what null or an unknown
     * string yields.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }
}
