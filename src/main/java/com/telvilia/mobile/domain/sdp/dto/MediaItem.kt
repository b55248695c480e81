/*
 * Describes one image or video entry as a data class, holding source strings for the full, small
 * and detail views, a media type, separate logging objects per interaction, display flags and
 * optional overlay, review, highlight and AI content. Most properties are immutable vals with
 * defaults, while a few vars (isInPlayStatus, isFirstFrameReady, isManualPause, overlayImage,
 * isReviewDataSet) can change after construction.
 */
package com.telvilia.mobile.domain.sdp.dto

import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.OverlayImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property is a constructor parameter, so the mutable vars also take part in equals,
 * hashCode and copy; toggling isInPlayStatus on one instance makes it unequal to a copy taken
 * earlier. Source strings default to empty rather than null, but null can still be passed
 * explicitly.
 */
data class MediaItem(
    val source: String? = "",
    val small: String? = "", //썸네일 이미지소스
    val detail: String? = "",
    val type: MediaType? = MediaType.IMAGE,

    // 공통 로깅
    val logging: LoggingVO? = null,

    val swipeLogging: LoggingVO? = null,
    val thumbnailClickLogging: LoggingVO? = null,
    val videoStatusLogging: LoggingVO? = null,
    val detailLogging: LoggingVO? = null,

    val scaleType: ImageView.ScaleType? = null,
    val showDimmed: Boolean = false,

    val isAutoPlayLTE: Boolean = false,
    val showPlayIndicator: Boolean = false,

    val videoFailLogging: LoggingVO? = null,
    var isInPlayStatus: Boolean = false,
    var isFirstFrameReady: Boolean = false,
    var isManualPause: Boolean = false,
    var overlayImage: OverlayImageVO? = null,
    val specInfo: SpecInfo? = null,
    val videoSummaryLogging: LoggingVO? = null,  // 요약설명 로깅
    val thumbnailReviewRequestUrl: String? = null,
    val asyncUrl: String? = null, //비동기요청 경로
    val imageStyle: StyleVO? = null,
    var isReviewDataSet: Boolean = false,
    val sellingPoint: SellingPointVO? = null,
    val reviewSummary: ReviewSummaryVO? = null,
    val shouldShowVideoItem: Boolean = false,
    val overlay: ProductDetailMediaOverlayItemDTO? = null,
    val padding: PaddingVO? = null,
    val disableVideoController: Boolean = false, // 동영상 컨트롤러 비활성화 여부
    val showAIIndicator: Boolean = false, // AI 인디케이터 표기 여부
    val smallPlayIcon: ImageVO? = null,
    val popoverExposureStrategy: ExposureStrategyVO? = null,  // 이미지/비디오 팝오버 노출 전략
    val aiVideoPopover: AiVideoPopoverVO? = null,
    val aiVideoDetailDisclaimer: AiVideoDetailDisclaimerVO? = null,
    val aiVideoOverlay: AiVideoOverlayVO? = null, // 썸네일 오버레이
    val keyHighlight: KeyHighlightVO? = null, // 키하이라이트 정보
    val aiInfographic: UDynamicLayoutVO? = null, // 인포그래픽 메인용 컨텐츠
    val aiInfographicDisclaimer: UDynamicLayoutVO? = null, // 인포그래픽 disclaimer용 컨텐츠
) : DTO {

    // Computed from type on each access, so it is true only for MediaType.VIDEO; a null type or
    // the default IMAGE both give false.
    val isVideo: Boolean
        get() = type == MediaType.VIDEO
}
