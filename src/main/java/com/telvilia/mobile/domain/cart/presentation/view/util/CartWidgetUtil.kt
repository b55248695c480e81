/*
 * Extension helpers for cart views: one reports whether a view is visible within the display
 * bounds, and the other sets or clears a FlexboxLayout's horizontal divider drawable.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.flexbox.FlexboxLayout

fun View.isShownInScreen(): Boolean {
    // isShown is false when this view or any ancestor is not VISIBLE or the view is detached, so
    // the rect work is skipped then.
    if (!this.isShown) {
        return false
    }
    val actualPosition = Rect()
    val globalVisible = this.getGlobalVisibleRect(actualPosition)
    val screenWidth = DisplayMetricsProvider.getScreenWidth(this.context)
    val screenHeight = DisplayMetricsProvider.getScreenHeight(this.context)
    val screen = Rect(0, 0, screenWidth, screenHeight)
    // getGlobalVisibleRect returns false when parents clip the view entirely, and the intersection
    // with the display rect rejects a visible rect lying outside the screen size.
    return globalVisible && Rect.intersects(actualPosition, screen)
}

fun FlexboxLayout.applyHorizontalDivider(height: Int?, color:Int = Color.TRANSPARENT) = apply {
    // A null height gives a null drawable, which clears the divider; otherwise the height is taken
    // in dp and converted to pixels, and apply returns the layout for chaining.
    val dividerDrawable = height?.let { height ->
        ShapeDrawable(RectShape()).apply {
            intrinsicHeight = height.dpToPixels(this@applyHorizontalDivider.context)
            paint.color = color
        }
    }
    this.dividerDrawableHorizontal = dividerDrawable
}
