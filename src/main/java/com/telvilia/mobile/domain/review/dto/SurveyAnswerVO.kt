/*
 * Survey answers grouped under Long keys in insertion order, each key holding a string-keyed map
 * of selected answers.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

import java.util.HashMap
import java.util.LinkedHashMap

data class SurveyAnswerVO(
    val multiChoice: LinkedHashMap<Long, HashMap<String, SelectedAnswerVO>> = linkedMapOf()
) : VO
