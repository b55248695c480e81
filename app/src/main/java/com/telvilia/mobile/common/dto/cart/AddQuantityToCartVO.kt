package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Add cart VO to add quantity to cart
 */
data class AddQuantityToCartVO(
    val newQuantity: Int = -1,
    val addCartData: AddToCartVO? = null
) : VO
