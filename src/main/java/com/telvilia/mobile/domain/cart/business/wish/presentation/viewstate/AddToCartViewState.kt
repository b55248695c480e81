/*
 * View state for a finished add-to-cart, pairing the displayed item with the cart response
 * returned for it.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.foundation.arch.ViewState

class AddToCartViewState(
    var displayItemData: DisplayItemData,
    var responseData: CartResponseDTO) : ViewState
