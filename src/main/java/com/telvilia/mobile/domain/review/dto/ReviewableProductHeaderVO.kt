/*
 * Carries header settings for a reviewable product and is Parcelable, so it can travel in an
 * Intent or Bundle.
 */
package com.telvilia.mobile.domain.review.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.parcelize.Parcelize

/**
 * Java callers see shouldHideDivider() instead of getHideDivider(); by default the divider shows
 * and there is no banner.
 */
@Parcelize
data class ReviewableProductHeaderVO(
        @get:JvmName("shouldHideDivider")
        val hideDivider: Boolean = false,
        val imageBanner: ReviewHeaderBannerVO? = null
) : VO, Parcelable
