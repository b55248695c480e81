/*
 * One survey answer option: a feedback number, a title, and an optional list of text attributes.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class AnswerVO(
    val feedback: Int,
    val title: String,
    val selectedTitle: List<TextAttributeVO>?
): VO, Serializable
