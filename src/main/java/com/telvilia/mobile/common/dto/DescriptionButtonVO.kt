/*
 * Pairs a nullable list of text attributes with a nullable logging button; neither has a default,
 * so both must be passed.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class DescriptionButtonVO (val description: List<TextAttributeVO>?, val button: TextLoggingVO?) : VO,
    Serializable
