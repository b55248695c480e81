/*
 * Shows the seller review empty state. It inflates its layout into itself when constructed and
 * exposes only a hook for retry clicks.
 */
package com.telvilia.mobile.domain.review.widget.seller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.foundation.util.view.Dp

class SellerReviewEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first use, which comes after init has inflated the layout.
     */
    private val retryButton by lazy { findViewById<View>(R.id.button_retry) }

    init {
        View.inflate(context, R.layout.review_view_seller_review_empty, this)
        // Sets the description's line height in code to 17dp, converted for this view.
        TextViewCompat.setLineHeight(findViewById<TextView>(R.id.text_description), Dp.toPxInView(this, 17))
    }

    fun setRetryClickListener(listener: OnClickListener) {
        retryButton.setOnClickListener(listener)
    }
}
