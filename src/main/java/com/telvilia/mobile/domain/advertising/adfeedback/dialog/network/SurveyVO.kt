/*
 * Pairs one survey question with its list of answers, and is Serializable.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SurveyVO(val question: QuestionVO, val answers: List<AnswerVO>):VO, Serializable
