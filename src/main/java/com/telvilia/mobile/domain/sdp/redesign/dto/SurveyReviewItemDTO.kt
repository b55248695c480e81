/*
 * Holds a nullable list of SurveyReviewVO attributes, defaulting to null, as a BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class SurveyReviewItemDTO (
        val reviewAttributes: List<SurveyReviewVO>? = null
): BaseItemDTO()
