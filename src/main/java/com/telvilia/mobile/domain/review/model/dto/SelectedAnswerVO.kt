/*
 * Pairs a question with its chosen answer, both ids and text, each defaulting to zero or empty.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class SelectedAnswerVO(
    val questionId: Long = 0,
    val answerId: String = "",
    val question: String = "",
    val answer: String = ""
) : VO
