/*
 * Carries a vendor id and vendor item id as a Parcelable, with @Parcelize generating its parcel
 * code.
 */
package com.telvilia.mobile.domain.review.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntentSellerReviewData(
    val vendorId: String,
    val vendorItemId: String
) : Parcelable
