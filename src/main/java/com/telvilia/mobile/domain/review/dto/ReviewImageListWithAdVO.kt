/*
 * Groups the optional parts of a review image list response: filter options, a gallery landing,
 * the image list module and bottom buttons.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.domain.advertising.dto.ReviewLandingVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so callers must null-check each part before use.
 */
data class ReviewImageListWithAdVO(
    val filterOptionsSDUI: FilterOptionsSDUIVO? = null,
    val reviewImageGalleryLanding: ReviewLandingVO? = null,
    val reviewImageListModule: ReviewImageListVO? = null,
    val bottomButtonList: List<ReviewContainerButtonVO>? = null
) : VO
