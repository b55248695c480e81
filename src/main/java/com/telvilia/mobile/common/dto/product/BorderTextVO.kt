/*
 * Pairs a list of text attributes with one border style; both are nullable but have no defaults,
 * so each must be passed explicitly.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BorderTextVO(
    val textVO: List<TextAttributeVO>?,
    val borderVO: TextAttributeVO.BorderStyleVO?
) : VO
