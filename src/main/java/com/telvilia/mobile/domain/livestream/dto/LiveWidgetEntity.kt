/*
 * Models one live-stream widget card: images, streamer, products, badges, video size, counters and
 * a few mutable UI flags such as isChecked, showDelete and the push switch state. Most fields have
 * private setters, so other code can read them while only the class itself could change them. The
 * view type comes from the inherited viewType with a settable fallback. Exposure logging comes
 * from the first of two bypass sources that has schemas, and the more link prefers url over
 * requestUri.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.livestream.util.isTypeFive
import com.telvilia.mobile.foundation.dto.VO

class LiveWidgetEntity : LiveWidgetMoreEntity(), VO {
    val feedsId: String = ""
    val feedId: String = ""
    var title: String? = null
        private set
    var streamImageThumbnail: String? = null
        private set
    var streamImage: String? = null
        private set
    var streamerUserId: Long = 0L
        private set
    var streamerUserName: List<TextAttributeVO>? = null
        private set
    val liveRoomBatchId: String = ""
    val liveType: Int = 2
    var feedType: Int = 0
        private set
    var isChecked: Boolean = false
    var sourceType: String? = null
        private set
    var requestUri: String? = null
        private set
    var pageName: String = ""
    val previewTime: Long? = 0
    val playUrl: String = ""
    var badges: List<BadgeVO>? = null
        private set
    var premier: PremierVO? = null
        private set
    var noticeDate: NoticeDateVO? = null
        private set
    var showPreviewIcon: Boolean? = null
        private set
    var countDownBadge: CountdownVO? = null
        private set
    var bestCouponBadge: BestCouponVO? = null
        private set
    var overseaTip: CommonTipsEntity? = null
        private set
    var videoDuration: List<TextAttributeVO>? = null
        private set
    var videoWidth: Int = 0
        private set
    var videoHeight: Int = 0
        private set
    var tag: String? = null
        private set
    var productList: List<LiveProductVO>? = null
        private set
    var productTotalNum: Int = 0
        private set
    var productScrollInterval: Int = 0 // 상품 교체 주기
        private set
    var bypass: LoggingItemVO? = null
        private set
    var defaultViewType: CommonViewType = CommonViewType.LIVE_WIDGET_CARD_V1
    /**
     * Set from the system clock in milliseconds when the object is built; reading it later does
     * not refresh it.
     */
    var localTime = System.currentTimeMillis()
    var likeNum: Long? = null
        private set
    var viewerNum: Long = 0L
        private set
    var activityFlag: ActivityFlag? = null
    var liveVideoTranscodeInfoList: List<VideoTranscodeInfoVo>? = null
        private set
    var showDelete: Boolean = false
    var liveStartPushSwitchOpen: Boolean? = null // 라이브 시작 사전 알림 푸시 스위치 상태
    var pushOnBtnText: String? = null
    var pushOffBtnText: String? = null

    /**
     * An inherited viewType that maps to NONE falls back to defaultViewType. That fallback starts
     * as LIVE_WIDGET_CARD_V1 but is public and settable, so callers can change it per instance.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType).let { findViewType ->

        if (findViewType == CommonViewType.NONE) defaultViewType else findViewType
    }

    fun getExposureLogging(): List<EventModel> {
        // null when the bypass carries no exposure schemas, so the next source is tried
        fun getExposureLoggingFromByPass(loggingItemVO: LoggingItemVO?): List<EventModel>? {
            return if (loggingItemVO?.exposureSchemas.isNullOrEmpty()) null else loggingItemVO?.exposureSchemas
        }

        // The card's own bypass is checked before the loggingVO's loggingBypass. For example, if
        // bypass has no schemas and the other holds two, those two are returned; if neither has
        // any, the result is an empty list.
        return getExposureLoggingFromByPass(bypass)
            ?: getExposureLoggingFromByPass(loggingVO?.loggingBypass) ?: listOf()
    }

    /**
     * An empty url counts the same as null here, so a url of "" returns requestUri.
     */
    override fun getMoreLink(): String? = if (url.isNullOrEmpty()) requestUri else url

    /**
     * True when either liveType or feedType passes isTypeFive; both must fail for false.
     */
    fun isShortType(): Boolean = isTypeFive(liveType) || isTypeFive(feedType)
}
