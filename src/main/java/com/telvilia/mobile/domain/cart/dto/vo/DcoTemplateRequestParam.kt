/*
 * Pairs an item id with a product id as request parameters.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import androidx.annotation.Keep

@Keep
data class DcoTemplateRequestParam(
    val itemId: Long,
    val productId: Long
)
