/*
 * Groups a review image list screen's filter options, gallery landing, image list module and
 * bottom buttons; every part is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.domain.advertising.dto.ReviewLandingVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewImageListWithAdNewVO(
    val filterOptionsSDUI: FilterOptionsSDUIVO? = null,
    val reviewImageGalleryLanding: ReviewLandingVO? = null,
    val reviewImageListModuleV2: ReviewImageListVO? = null,
    val bottomButtonList: List<ReviewContainerButtonVO>? = null
) : VO
