/*
 * Immutable VO holding two optional lines of attributed text and an optional text button.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All fields default to null, so an instance built with no arguments is valid.
 */
data class RouletteInactiveInfo(
        val firstLine: List<TextAttributeVO>? = null,
        val secondLine: List<TextAttributeVO>? = null,
        val textButton: TextButtonVO? = null
) : VO
