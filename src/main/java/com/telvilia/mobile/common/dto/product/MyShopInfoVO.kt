/*
 * Brand details: help link, logo string and a name built from text attribute entries, all
 * nullable.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class MyShopInfoVO(
    val helpUrl: String?,
    val brandLogo: String?,
    val brandName: List<TextAttributeVO>?
) : VO
