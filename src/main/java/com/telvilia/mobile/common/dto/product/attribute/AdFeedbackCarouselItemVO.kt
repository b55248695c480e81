/*
 * Parcelable value describing one carousel product (title, images, rating and identifiers), with
 * every field defaulting to empty or zero.
 */
package com.telvilia.mobile.common.dto.product.attribute

import android.os.Parcelable

import com.telvilia.mobile.foundation.dto.VO

import kotlinx.android.parcel.Parcelize

/**
 * The Parcelable implementation is generated from the constructor properties.
 */
@Parcelize
data class AdFeedbackCarouselItemVO(
    val title: String = "",
    val productImageUrl: String = "",
    val deliveryBadgeIconUrl: String = "",
    val ratingRate: Double = 0.0,
    val ratingCount: String = "",
    val productId: String = "",
    val vendorItemId: String = ""
) : VO, Parcelable
