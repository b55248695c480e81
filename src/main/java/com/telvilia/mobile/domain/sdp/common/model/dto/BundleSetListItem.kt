/*
 * Models the row data of a bundle set list as a sealed hierarchy with two row kinds: selectable
 * option rows and a primary item row. Both kinds share identifiers, pricing, badges and bundle
 * option info, and are kept Serializable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Being sealed, a `when` over this type can cover both subclasses exhaustively without an else
 * branch.
 */
sealed class BundleSetListItem: VO, Serializable {
    /**
     * Only `selected` and `bundleOptionInfo` are mutable; as data class properties they feed
     * equals and hashCode, so changing them alters equality.
     */
    data class BundleListItemVO(
            val productId: Long,
            val itemId: Long,
            val vendorItemId: Long,
            val title: List<TextAttributeVO>?,
            val optionName: List<TextAttributeVO>?,
            val thumbnailImage: ImageVO?,
            val optionThumbnailImage: ImageVO?,
            val prices: BundlePriceVO?,
            val deliveryBadge: ImageVO?,
            val almostOOSInfo: ImageDescriptionVO?,
            val optionChangeTitle: List<TextAttributeVO>?,
            val ratingCount: Int?,
            val ratingAverage: Double?,
            val deliveryDateDescriptions: List<TextAttributeVO>?,
            val oosRestockInfo: BundleOosRestockVO?,
            var selected: Boolean,
            val soldOut: Boolean,
            val link: String?,
            var bundleOptionInfo: List<SdpBundleItemInfoVO>?,
            val tradeInInfo: SdpTradeInVO?,
            val deliveryNotice: ImageDescriptionVO?,
            val optionLogging: LoggingVO?,
            val logging: LoggingVO?
    ): BundleSetListItem(), Serializable

    /**
     * Carries no selection or sold-out state, so `bundleOptionInfo` is its only mutable field.
     */
    data class BundlePrimaryItemVO(
            val productId: Long,
            val itemId: Long,
            val vendorItemId: Long,
            val title: List<TextAttributeVO>?,
            val thumbnailImage: ImageVO?,
            val thumbnailBottomText: List<TextAttributeVO>?,
            val prices: BundlePriceVO?,
            val deliveryBadge: ImageVO?,
            val almostOOSInfo: ImageDescriptionVO?,
            var bundleOptionInfo: List<SdpBundleItemInfoVO>?
    ): BundleSetListItem(), Serializable

}
