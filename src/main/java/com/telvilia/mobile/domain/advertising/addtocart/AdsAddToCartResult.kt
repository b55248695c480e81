/*
 * Carries the snackbar message type and the cart quantity figures from one add-to-cart attempt.
 */
package com.telvilia.mobile.domain.advertising.addtocart

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.foundation.dto.DTO

data class AdsAddToCartResult(
    val messageType: Int? = 0,
    val listAddToCart: ListAddToCartVO? = null
) : DTO
