/*
 * Shows an empty state with a retry button; the layout is inflated into this RelativeLayout and
 * the description text gets a 17 dp line height.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.foundation.util.view.Dp

class CustomerFeedbackEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up on first use, which comes after init has inflated the layout, so the button exists
     * by then.
     */
    private val retryButton by lazy { findViewById<View>(R.id.button_retry) }

    init {
        inflate(context, R.layout.review_view_customer_feedback_empty, this)
        TextViewCompat.setLineHeight(findViewById<TextView>(R.id.text_description) ,Dp.dpToPx(this, 17))
    }

    fun setRetryClickListener(listener: OnClickListener) {
        retryButton.setOnClickListener(listener)
    }
}
