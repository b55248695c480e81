/*
 * Pairs a question with its selected answer, and every field has a zero or empty default.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class SelectedAnswerVO(val questionId: Long = 0, val answerId: String = "",val question: String = "", val answer: String = "",val questionType: String = "") : VO
