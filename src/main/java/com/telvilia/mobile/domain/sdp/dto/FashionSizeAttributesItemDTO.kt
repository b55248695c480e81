/*
 * Extends BaseItemDTO with nullable measurement, guide and SurveyReviewVO parts, all null by
 * default.
 */
package com.telvilia.mobile.domain.sdp.dto

data class FashionSizeAttributesItemDTO(
        val measurement: FashionMeasurement? = null,
        val guide: FashionGuid? = null,
        val reviewAttributes: SurveyReviewVO? = null
) : BaseItemDTO()
