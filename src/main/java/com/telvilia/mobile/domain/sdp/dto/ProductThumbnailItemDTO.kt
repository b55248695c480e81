/*
 * Holds the display data for one product thumbnail item as a Kotlin data class built on
 * BaseItemDTO, with media, sharing, button, badge, layout and logging settings that are mostly
 * optional.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Every parameter has a default, so an instance can be built with no arguments. The nullable
 * Boolean flags default to false but still accept an explicit null. preloadImageInfo and
 * indexOfLastSeenMedia are var, and data-class equals and hashCode include them, so changing
 * either after construction changes equality. indexOfLastSeenMedia starts at -1, below any valid
 * list index.
 */
data class ProductThumbnailItemDTO(
    val medias: List<MediaItem>? = null,
    val sendWhenMediaClick: Boolean? = false,
    val wishInfo: WishInfo? = null,
    val shareInfo: ShareInfo? = null,
    val egiftInfo: EGiftInfo? = null,
    val imageOverlayMsg: List<TextAttributeVO>? = null,
    var preloadImageInfo: ImageVO? = null,
    val similarStyleButtonInfo: SdpSimilarButtonVO? = null,
    val disableClickImage: Boolean? = false,
    val disableParallaxAnimation: Boolean? = false,
    val style: StyleVO? = null,
    val pagerStrategy: ProductThumbnailPagerStrategyDTO? = null,
    val mainImageBadge: MainImageBadgeVO? = null,
    val productDetailButton: ButtonVO? = null,
    val layoutType: LayoutType? = null,
    val overlayPinchZoom: OverlayPinchZoomVO? = null,
    val toggleButton: ThumbnailToggleButtonVO? = null,
    var indexOfLastSeenMedia: Int = -1,
    val similarRequestUrl: String? = null,
    val spaceBelowWidget: Long? = null,
    val imageDetailDisplayConfig: ImageDetailDisplayConfig? = null,
    val imageDetailLogging: LoggingVO? = null,
    val spec: ProductThumbnailSpec? = null,
    val isImageBlockResizing: Boolean = false
) : BaseItemDTO() {

    /**
     * Only one layout value is defined here, and a null layoutType means none was given.
     */
    enum class LayoutType {
        VERTICAL_DETAIL
    }
}
