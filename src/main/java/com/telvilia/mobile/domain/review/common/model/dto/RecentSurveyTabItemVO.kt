/*
 * Describes one tab entry; its id, text and logging fields are nullable and default to null.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class RecentSurveyTabItemVO(
    val id: String? = null,
    val text: String? = null,
    val logging: LoggingVO? =null
): DTO
