/*
 * Holds a shipping company's label and name as text attribute lists, plus an optional badge image;
 * all default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class ShippingCompany(
    val companyLabel: List<TextAttributeVO>? = null,
    val companyName: List<TextAttributeVO>? = null,
    val badge: ProductDetailImage? = null
) : DTO
