/*
 * Empty-state layout with a fixed 17dp line height on its description text and a retry button
 * whose click listener is set through ClickHookDispatcher.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.foundation.util.view.Dp

internal class SellerReviewEmptyView@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first use, which is after init has inflated the layout that contains it.
     */
    private val retryButton by lazy { findViewById<View>(R.id.button_retry) }

    init {
        inflate(context, R.layout.review_view_seller_review_empty, this)
        TextViewCompat.setLineHeight(findViewById(R.id.text_description), Dp.viewToPixels(this, 17))
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(retryButton, listener)
    }
}
