/*
 * Carries an optional EligibleFalconBadgeVO and an optional list of TextAttributeVO tips, and both
 * default to null.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class EligibleFalconVO(
    val badge: EligibleFalconBadgeVO? = null,
    val falconPddTips: List<TextAttributeVO>? = null,
) : Serializable, VO
