/*
 * Holds one selectable value of a review filter option, with logging data attached.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only isSelected is a var, so selection can change after construction; it defaults to false
 * rather than null.
 */
data class ReviewExtraFilterOptionItemVO(
        val value: String? = null,
        val logging: LoggingVO? = null,
        var isSelected: Boolean? = false) : VO
