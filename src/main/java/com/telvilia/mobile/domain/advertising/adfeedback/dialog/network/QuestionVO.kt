/*
 * Question text made up of a non-null list of text attributes, Serializable like the answer and
 * button objects.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class QuestionVO(
    val titleAttr: List<TextAttributeVO>
): VO, Serializable
