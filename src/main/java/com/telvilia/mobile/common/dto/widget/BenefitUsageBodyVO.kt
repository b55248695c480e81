/*
 * Describes a benefit usage body: a BenefitUsageBodyContentVO, box title texts, description texts
 * and a button, each optional.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All four properties lack defaults, so callers must pass each one, null included.
 */
data class BenefitUsageBodyVO(
    val content: BenefitUsageBodyContentVO?,
    val boxTitleList: List<TextAttributeVO>?,
    val descriptionList: List<TextAttributeVO>?,
    val button: ContainerButtonVO?) : VO
