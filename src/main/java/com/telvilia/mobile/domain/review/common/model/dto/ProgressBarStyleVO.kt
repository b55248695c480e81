/*
 * Keeps a progress bar's progress and track colors as nullable strings, with no format check, and
 * implements DTO rather than VO.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ProgressBarStyleVO(
    val progressColor: String? = null,
    val trackColor: String? = null
) : DTO
