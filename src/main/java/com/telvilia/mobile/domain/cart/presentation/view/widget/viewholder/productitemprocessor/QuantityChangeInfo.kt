/*
 * Value object holding new and old quantities and an optional click event name; the defaults are
 * 0, -1 and null.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor

import com.telvilia.mobile.domain.cart.mornitoring.schema.CartQuantityChangeButtonClick
import com.telvilia.mobile.foundation.dto.VO

class QuantityChangeInfo(
        val newQuantity: Int = 0,
        val oldQuantity: Int = -1,
        val eventName: CartQuantityChangeButtonClick.EventName? = null
) : VO
