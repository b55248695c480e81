/*
 * Parcelable holder of non-null review id and product id strings.
 */
package com.telvilia.mobile.domain.review.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntentProductReviewNotificationDetailData(val reviewId: String, val productId: String): Parcelable
