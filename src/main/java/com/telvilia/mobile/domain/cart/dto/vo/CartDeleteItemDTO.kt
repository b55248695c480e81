/*
 * Holds a cart-delete result: optional totals, extra item info and string-keyed layout pieces,
 * with popup fields inherited from PopupRelatedData.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.foundation.dto.DTO

data class CartDeleteItemDTO(
        val totalSummary: CartTotalSummary? = null,
        val itemAdditionalInfo: CartAdditionalInfo? = null,
        val layoutMap: Map<String, LegoPieceVO<*>>? = null) : PopupRelatedData(), DTO
