/*
 * Display values for one checkout tag; it has no SubData type and extends only VO, and every field
 * defaults to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutTagVO(
        val startIconUrl: String? = null,
        val tagContent: List<TextAttributeVO>? = null,
        val tagStyle: RdsComponentVO? = null,
        val tintColor: String? = null
) : VO
