/*
 * Pairs a nullable list of styled text segments with a nullable style.
 */
package com.telvilia.mobile.domain.review.model.dto

import android.os.Parcelable

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code, so both property types must be ones it can write.
 */
@Parcelize
data class ReviewTextBannerVO (
        val message: List<TextAttributeVO>?,
        val style: StyleVO?) : VO, Parcelable
