/*
 * Provides the content view of the coupon bottom bar: a `ConstraintLayout` that inflates its own
 * child layout and fixes its size and padding in `init`. It also serves as the bar's
 * `ContentViewCallback`, with both animation hooks left empty, so only the bar's own animation
 * plays. The icon and text views are looked up by id on each access rather than cached.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.material.snackbar.ContentViewCallback

class CheckoutWowCouponSnackBarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleArc: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleArc), ContentViewCallback {

    init {
        inflate(context, R.layout.snack_bar_view_checkout_wow_coupon, this)
        // The view fills the parent's width and wraps its height; this is set here because the
        // view may be inflated without a parent to supply layout params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val horizontalDp = 14.dpToPixels(context)
        val verticalDp = 12.dpToPixels(context)

        // With 14dp sides and 12dp top and bottom, plus the 44dp minimum height, a one-line
        // message still gets a fixed touch-friendly height.
        setPadding(horizontalDp, verticalDp, horizontalDp, verticalDp)

        minHeight = 44.dpToPixels(context)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // no-op
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // no-op
    }

    fun getSnackBarIcon(): ImageView = findViewById<ImageView>(R.id.snack_bar_icon)

    val snackBarText: TextView
        get() = findViewById(R.id.snack_bar_text)
}
