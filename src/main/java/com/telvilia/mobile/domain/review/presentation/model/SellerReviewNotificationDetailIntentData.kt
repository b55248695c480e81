/*
 * Parcelable pair of review ID and action type; @Parcelize generates the parceling code.
 */
package com.telvilia.mobile.domain.review.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerReviewNotificationDetailIntentData(
        val reviewId: String,
        val actionType: String
) : Parcelable
