/*
 * Holds the data for one product row in a list shown in a bottom sheet: image, text, price and
 * error text, two button models, product identifiers and badge layouts. It reports one fixed view
 * type for every row and supplies no logging object.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

/**
 * Only the two button models are non-null; every other field, including all three identifiers, may
 * be null, and code reading them must handle that.
 */
data class SaveRepeatlyPurchaseItemEntity(
    val productImage: ImageVO?,
    val title: List<RichTextItemVO<*>>?,
    val price: List<RichTextItemVO<*>>?,
    val errorMessage: List<RichTextItemVO<*>>?,
    val deleteButton: ContainerButtonVO,
    val addToCartButton: ContainerButtonVO,
    val deliveryBadge: ImageVO?,
    val productId: String?,
    val itemId: String?,
    val vendorItemId: String?,
    val pricingDiscountBadgeInfo: FlexBoxVO?,
    val sduiPricingDiscountBadgeInfo: UDynamicLayoutVO?,
    val brandInfoFlexBox: FlexBoxVO?
) : CommonListEntity {

    /**
     * The view type never depends on the field values, so every instance renders with the same row
     * layout.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.SAVE_REPEATEDLY_BOTTOM_SHEET

    /**
     * Always null, so these rows carry no logging data of their own.
     */
    override fun getLoggingVO(): LoggingVO? = null
}
