/*
 * Carries the data for a one-touch purchase cart widget: its link, title text, identifiers, item
 * list and section logging. hasSentRequest is the only mutable field and starts false.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.foundation.dto.VO

/**
 * The SubData type string marks this class as a Data payload of that widget type.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_CART_WIDGET")
data class OneTouchPurchaseCartProductInfoVO(
    val cartWidgetUrl: String?,
    val title: List<TextAttributeVO?>?,
    val vendorItemId: String?,
    val key: String?,
    val itemList: List<OneTouchPurchaseCartProductItemVO>?,
    val sectionLogging: LoggingVO,
    var hasSentRequest: Boolean = false
) : Data(), VO
