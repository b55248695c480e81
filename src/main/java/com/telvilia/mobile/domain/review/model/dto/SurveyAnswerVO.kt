/*
 * Stores multiple-choice selections per Long key, kept in insertion order.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class SurveyAnswerVO(
    val multiChoice: LinkedHashMap<Long, HashMap<String, SelectedAnswerVO>> = LinkedHashMap()
) : VO
