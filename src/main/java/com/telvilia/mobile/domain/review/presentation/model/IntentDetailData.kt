/*
 * Carries product, review and seller review ids as strings in a Parcelable, and only market may be
 * null.
 */
package com.telvilia.mobile.domain.review.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntentDetailData(
    val productId: String,
    val reviewId: String,
    val sellerReviewId: String,
    val invoker: String,
    val market: String?

): Parcelable
