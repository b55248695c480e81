/*
 * Pairs a section position with an item position inside that section.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartIndexVO(
    val sectionIndex: Int,
    val itemIndex: Int
) : VO
