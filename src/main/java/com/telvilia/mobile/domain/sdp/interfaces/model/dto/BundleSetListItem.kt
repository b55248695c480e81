/*
 * Defines the item types of a bundle set list as a sealed hierarchy with two data-class variants,
 * a primary item and a list item. Both carry product, item and vendor item ids along with display
 * attributes such as title, thumbnail, prices and badges. The list item adds fields for selection,
 * sold-out state, ratings, options, trade-in and logging. Because the parent is sealed, a `when`
 * over its subclasses can cover both variants without an else branch.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Implements Serializable, so any non-null property value of either variant must also be
 * serializable when an instance goes through Java serialization.
 */
sealed class BundleSetListItem: VO, Serializable {

    /**
     * bundleOptionInfo is a var, and the generated equals and hashCode read it. Reassigning it
     * therefore changes equality and hash, so do not reassign it while the instance is held in a
     * hash set or as a map key.
     */
    data class BundlePrimaryItemVO(
        val primaryViewType : String?,
        val productId: Long,
        val itemId: Long,
        val vendorItemId: Long,
        val title: List<TextAttributeVO>?,
        val thumbnailImage: ImageVO?,
        val thumbnailBottomText : List<TextAttributeVO>?,
        val prices: BundlePriceVO?,
        val priceWidget: UWidgetVO?,
        val deliveryBadge: ImageVO?,
        val almostOOSInfo: ImageDescriptionVO?,
        var bundleOptionInfo: List<SdpBundleItemInfoVO>?,
        val selectChangeAction: ActionInfo?,
        val authenticity: FlexBoxVO?,
        val sduiAuthenticity: UDynamicLayoutVO?
    ): BundleSetListItem() {
    }

    /**
     * selected and bundleOptionInfo are vars that count toward equals and hashCode. snackBarVO and
     * enable default to null, so callers can leave them out.
     */
    data class BundleListItemVO(
        val viewType: String?,
        val productId: Long,
        val itemId: Long,
        val vendorItemId: Long,
        val title: List<TextAttributeVO>?,
        val optionName: List<TextAttributeVO>?,
        val thumbnailImage: ImageVO?,
        val optionThumbnailImage : ImageVO?,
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
        val tradeInInfo : SdpTradeInVO?,
        val deliveryNotice: ImageDescriptionVO?,
        val optionLogging: LoggingVO?,
        val logging: LoggingVO?,
        val selectChangeAction: ActionInfo?,
        val optionChangeAction: ActionInfo?,
        val authenticity: FlexBoxVO?,
        val sduiAuthenticity: UDynamicLayoutVO?,
        val snackBarVO: SnackbarVO? = null,
        val enable: Boolean? = null
    ): BundleSetListItem() {
    }
}
