/*
 * Nullable move-back and delete-buy-later URLs for the buy-later popup.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartBuyLaterPopupApiInfo(
    val moveBackUrl: String?,
    val deleteBuyLaterUrl: String?
) : VO
