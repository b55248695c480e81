/*
 * Parcelable header with a divider flag, false by default, and an optional banner.
 */
package com.telvilia.mobile.domain.review.model.dto

import android.os.Parcelable

import com.telvilia.mobile.foundation.dto.VO

import kotlinx.android.parcel.Parcelize

/**
 * Java callers read the flag through shouldHideDivider(), not getHideDivider().
 */
@Parcelize
data class ReviewableProductHeaderVO(
        @get:JvmName("shouldHideDivider")
        val hideDivider: Boolean = false,
        val imageBanner: ReviewHeaderBannerVO? = null) : VO, Parcelable
