/*
 * Quantity defaults to 0 and enabled defaults to true, though both are nullable.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AddToCart(val currentQuantity: Int? = 0,
                     val enabled: Boolean? = true) : VO
