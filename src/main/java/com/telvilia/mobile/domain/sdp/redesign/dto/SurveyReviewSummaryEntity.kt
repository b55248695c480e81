/*
 * Binds BaseEntity to SurveyReviewItemDTO and declares no further members of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class SurveyReviewSummaryEntity: BaseEntity<SurveyReviewItemDTO>() { }
