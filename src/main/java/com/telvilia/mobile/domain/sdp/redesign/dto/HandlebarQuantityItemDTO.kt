/*
 * Bundles an item's delivery date and shipping fee text, quantity picker, message box and flags as
 * a BaseItemDTO; every property defaults to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO

data class HandlebarQuantityItemDTO (
    val deliveryDate: List<TextAttributeVO>? = null,
    val shippingFee: List<TextAttributeVO>? = null,
    var quantityPicker: ItemQuantityInfo? = null,
    val messageBox: MessageBoxVO? = null,
    val hideQuantityLimitToast: Boolean? =null,
    var isEgiftSelect : Boolean? = null
): BaseItemDTO()
