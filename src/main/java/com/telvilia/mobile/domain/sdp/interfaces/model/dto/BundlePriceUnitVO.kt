/*
 * Carries one labelled price row for a bundle: a title, text lists for value, explanation and
 * message, and optional divider settings.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Callers may omit drawDivider (false) and rdsDivider (null); unlike the other two types here,
 * this class is not Serializable.
 */
data class BundlePriceUnitVO(
        val title: ImageDescriptionVO?,
        val value: List<TextAttributeVO>?,
        val explanation: List<TextAttributeVO>?,
        val message: List<TextAttributeVO>?,
        val drawDivider: Boolean = false,
        val rdsDivider: DividerVO? = null
) : VO
