/*
 * Pairs a survey answer name with its optional best answer.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class SurveyAnswerVO(
    val name: String? = null,
    val bestAnswer: AnswerVO? = null
) : VO
