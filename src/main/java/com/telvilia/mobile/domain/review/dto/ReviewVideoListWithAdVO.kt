/*
 * Holds the optional landing from the advertising domain, a review video list module and bottom
 * buttons as one value object.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.domain.advertising.dto.ReviewLandingVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so a partial payload still builds and callers must null-check
 * each part.
 */
data class ReviewVideoListWithAdVO(
        val reviewVideoGalleryLanding: ReviewLandingVO? = null,
        val reviewVideoListModule: ReviewVideoListVO? = null,
        val bottomButtonList: List<ReviewContainerButtonVO>? = null
) : VO
