/*
 * Shows the empty state for customer feedback with a retry button. The constructor inflates the
 * layout and sets the description's line height to 17dp, and callers attach the retry action
 * through setRetryClickListener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.foundation.util.view.Dp

class CustomerFeedbackEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * The button is looked up lazily on first use, which comes after init has inflated the layout
     * containing button_retry.
     */
    private val retryButton by lazy {
        findViewById<View>(R.id.button_retry)
    }

    init {
        // Passing this as the root attaches the inflated views to this layout.
        View.inflate(context, R.layout.review_view_customer_feedback_empty, this)

        findViewById<TextView>(R.id.text_description).apply {
            TextViewCompat.setLineHeight(this, Dp.viewToPixels(this@CustomerFeedbackEmptyView, 17))
        }
    }

    fun setRetryClickListener(listener: OnClickListener) {
        ClickHookDispatcher.setOnClickListener(retryButton, listener)
    }
}
