/*
 * Data class that bundles a thumbnail item's MediaItem list, ShareInfo, EGiftInfo, overlay message
 * text and a preload ImageVO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Every field defaults to null, and only preloadImageInfo is a var, so it can be filled in after
 * the item is built.
 */
data class ProductThumbnailItemDTO(
        val medias: List<MediaItem>? = null,
        val shareInfo: ShareInfo? = null,
        val egiftInfo: EGiftInfo? = null,
        val imageOverlayMsg: List<TextAttributeVO>? = null,
        var preloadImageInfo: ImageVO? = null
) : BaseItemDTO()
