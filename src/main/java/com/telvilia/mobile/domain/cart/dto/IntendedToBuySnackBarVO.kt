/*
 * Carries the snack bar message, its action label and the add-to-cart click area.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class IntendedToBuySnackBarVO(
        val message: String?,
        val actionText: String?,
        val addToCartClickArea: IntendedToBuyAddToCartClickArea
) : VO
