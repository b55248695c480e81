/*
 * Carries an optional description text for a review filter tooltip.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class ReviewExtraFilterToolTip(val description: String? = null) : VO
