/*
 * Builds a custom Material bottom bar for checkout coupon messages. `create` inflates a
 * `CheckoutWowCouponSnackBarView`, fills in its text and icon, and gives it a rounded background
 * in the requested color. It then wraps that view in this bar, whose `init` makes the outer frame
 * transparent so only the rounded content shows. Callers use `create` and then the inherited
 * show/dismiss methods.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The same view is passed twice because `CheckoutWowCouponSnackBarView` is both the bar's content
 * and its `ContentViewCallback`.
 */
class CheckoutWowCouponSnackBar(
        parent: ViewGroup,
        content: CheckoutWowCouponSnackBarView
) : BaseTransientBottomBar<CheckoutWowCouponSnackBar>(parent, content, content) {

    init {
        // The inherited frame would otherwise paint its own background around the rounded content
        // drawable.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))

        // The 5dp side insets keep the rounded corners from touching the screen edges.
        view.setPadding(5.dpToPixels(context), 0, 5.dpToPixels(context), 0)
    }

    companion object {

        fun create(viewGroup: ViewGroup, text: CharSequence?, imageVO: ImageVO?, color: String?) : CheckoutWowCouponSnackBar {
            // The inflated layout root must be a `CheckoutWowCouponSnackBarView`, or this cast
            // throws; `attachToRoot` is false because the bar attaches the view itself.
            val content = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_snack_bar_checkout_custom, viewGroup, false) as CheckoutWowCouponSnackBarView

            content.snackBarText.text = text

            // A 4dp-radius rectangle filled with the parsed color replaces any background from the
            // layout.
            content.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4.dpToPixels(viewGroup.context).toFloat()
                setColor(ColorStateList.valueOf(WidgetUtil.parseColor(color)))
            }

            CheckoutUIUtils.setImage(content.getSnackBarIcon(), imageVO)
            return CheckoutWowCouponSnackBar(viewGroup, content)
        }
    }
}
