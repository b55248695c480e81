/*
 * Data event that holds a container view, which may be null.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.view.View

data class ReviewSummarySocialProofScrollEvent(
    val containerView: View?,
)
