/*
 * Inflates the review summary layout as its own children at construction and has no binding
 * methods, so its content comes entirely from that layout.
 */
package com.telvilia.mobile.domain.travel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.telvilia.mobile.domain.travel.databinding.TravelListPageReviewSummaryBinding

class TravelPageReviewSummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = TravelListPageReviewSummaryBinding.inflate(LayoutInflater.from(context), this, true)
}
