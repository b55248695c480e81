/*
 * Pairs a topPosition flag, false by default, with an optional text attribute expression, null by
 * default.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class RegionInfoVO(
    val topPosition: Boolean = false,
    val expression: TextAttributeVO? = null,
    ) : Serializable, VO
