/*
 * Models the rows of a bundle set list as a closed pair of serializable item types: one primary
 * item and any number of selectable set items, both extending BaseItemDTO. Because the class is
 * sealed, a when over an instance can cover both subtypes without an else branch. Java
 * serialization of an instance fails if any non-null property holds a value whose class is not
 * Serializable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleOosRestockVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePriceVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpTradeInVO
import java.io.Serializable

sealed class BundleSetListItemDTO: BaseItemDTO(), Serializable {
    /**
     * Primary row of the bundle. Unlike a set item, it has no selected or soldOut flag. Only
     * bundleOptionInfo is a var, so that list can be replaced in place after construction.
     */
    data class BundlePrimaryItemDTO(
        val primaryViewType: String?,
        val productId: Long,
        val itemId: Long,
        val vendorItemId: Long,
        val title: List<TextAttributeVO>?,
        val thumbnailImage: ImageVO?,
        val thumbnailBottomText: List<TextAttributeVO>?,
        val prices: BundlePriceVO?,
        val deliveryBadge: ImageVO?,
        val almostOOSInfo: ImageDescriptionVO?,
        var bundleOptionInfo: List<SdpBundleItemInfoVO>?,
        val selectChangeAction: ActionInfo?,
        val priceWidget: UWidgetVO?
    ) : BundleSetListItemDTO()

    /**
     * Selectable row in the bundle. selected and bundleOptionInfo are vars, and as data-class
     * properties they feed equals, hashCode and copy. Toggling selected therefore changes the
     * item's equality and hash, which matters if the item sits in a hashed collection or is diffed
     * against an earlier copy. showPlus defaults to false, so callers may omit it.
     */
    data class BundleSetItemDTO(
        val productId: Long,
        val itemId: Long,
        val vendorItemId: Long,
        val title: List<TextAttributeVO>?,
        val optionName: List<TextAttributeVO>?,
        val thumbnailImage: ImageVO?,
        val optionThumbnailImage: ImageVO?,
        val prices: BundlePriceVO?,
        val priceWidget: UWidgetVO?,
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
        val selectChangeAction: ActionInfo?,
        val optionChangeAction: ActionInfo?,
        val showPlus: Boolean = false
    ): BundleSetListItemDTO()
}
