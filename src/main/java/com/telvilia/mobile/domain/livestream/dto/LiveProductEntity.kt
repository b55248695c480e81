/*
 * Holds one product row shown in a live stream list, with display text, prices, delivery icons and
 * optional native or server-driven layouts, and joins the shared list model through
 * CommonListEntity. The view type is resolved from the viewType string, and no logging data is
 * returned from it.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Parameters without defaults, such as viewType or bypass, must be passed explicitly even when
 * null; vendorItemPackageId falls back to 0.
 */
data class LiveProductEntity(
    val pricingDiscountBadgeInfo: FlexBoxVO? = null,
    val divisionType: String? = null,
    val vendorItemPackageId: Long = 0,
    val deepLink: String? = null,
    val viewType: String?, val productId: String?, val itemId: String?, val vendorItemId: String?,
    val title: List<TextAttributeVO>?, val desc: List<TextAttributeVO>?, val imageUrl: String?,
    val deliveryIcon: ImageVO?,
    val deliveryIconFlexBox : FlexBoxVO? = null,
    val sduiDeliveryIconFlexBox : UDynamicLayoutVO? = null,
    val salePrice: List<TextAttributeVO>?, val originalPrice: List<TextAttributeVO>?,
    val discountRate: List<TextAttributeVO>?, val unitPrice: List<TextAttributeVO>? = null,
    val soldOutDescription: List<TextAttributeVO>? = null,
    val excludeLiveCouponMessage: List<TextAttributeVO>?, val liveCouponDiscountMessage: List<TextAttributeVO>?,
    val ratingInfo: RatingVO?, val isTravel: Boolean = false, val isSoldOut: Boolean = false, val isValid: Boolean?,
    val appUri: String?, val videoTimeStr: String?, val liveRoomBatchId: String?,
    val bypass: LoggingItemVO?,
    val sduiRluxFlexBox : UDynamicLayoutVO? = null ,    //lux sdui layout
    val rluxFlexBox : FlexBoxVO? = null        //lux layout(nativeUI)
): CommonListEntity {

    override fun getCommonViewType() : CommonViewType {
        // A null viewType is passed through unchanged to the lookup.
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        // Always null, so logging comes from other fields such as bypass.
        return null
    }

    /**
     * Exact, case-sensitive match on four values, separate from the isTravel flag: "TRAVEL" gives
     * true, while "travel" or a null divisionType gives false.
     */
    val isTravelProduct
        get() = "BOOKING" == divisionType || "TRAVEL" == divisionType || "CULTURE" == divisionType || "LOCAL" == divisionType
}
