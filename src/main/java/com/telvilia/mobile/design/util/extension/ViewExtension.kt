/*
 * Helpers for View and TextView that measure text, defer work until layout, inflate layouts, and
 * set visibility, padding, alignment and text colors. The visibility and padding setters compare
 * with the current value first, so views that already match are not updated.
 */
package com.telvilia.mobile.design.util.extension

import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes

fun TextView.textOverflowHeight(): Int {
    val fontMetrics = this.paint.fontMetrics
    // Gives the height the font needs from ascent to descent. Ascent is negative, so the
    // difference is positive: a 40 px font in a 30 px view returns 10.
    val fullTextHeight = fontMetrics.descent - fontMetrics.ascent

    return when {
        fullTextHeight > measuredHeight -> (fullTextHeight - measuredHeight).toInt()
        else -> 0
    }
}

fun <T : View> T.whenMeasured(block: T.() -> Unit) {
    // Runs at once if the view is already measured. Otherwise it waits for a layout pass with a
    // positive size, runs block again whenever the width changes, and unregisters at the first
    // pass where the width is unchanged.
    if (this.measuredWidth > 0 && this.measuredHeight > 0) {
        block()
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastWidth: Int? = null
        override fun onGlobalLayout() {
            val view = this@whenMeasured
            if (lastWidth == view.measuredWidth) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }
            if (view.measuredWidth > 0 && view.measuredHeight > 0 && lastWidth != view.measuredWidth) {
                lastWidth = view.measuredWidth
                block()
            }
        }
    })
}

fun WindowManager.getScreenSize() = Point().apply {
    // Fills the point from defaultDisplay and returns it as a width-to-height pair.
    this@getScreenSize.defaultDisplay.getSize(this)
}.let {
    it.x to it.y
}

fun View.setGone() {
    if(GONE != visibility) visibility = GONE
}

@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.inflateView(@LayoutRes layoutId: Int, root: ViewGroup? = this, attachToRoot: Boolean = false): T {
    // The cast to T is unchecked, so a mismatched type fails only where the caller uses the
    // result.
    return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot) as T
}

fun View.isEffectivelyVisible() = when (this) {
    is Button -> visibility == VISIBLE && this.text.trim().isNotBlank()
    else -> visibility == VISIBLE
}

fun TextView.alignToEnd() {
    textAlignment = View.TEXT_ALIGNMENT_VIEW_END
    gravity = Gravity.END or Gravity.CENTER_VERTICAL
}

fun TextView?.applyTextColors(@AttrRes textColorAttr: Int?, @AttrRes hintTextColorAttr: Int? = null) {
    if (this == null || (textColorAttr == null && hintTextColorAttr == null)) return

    if (textColorAttr != null) {
        val resolvedTextColor = context.resolveColor(attrId = textColorAttr)
        // A color that resolves to 0 leaves the current color in place.
        if (resolvedTextColor != 0) {
            setTextColor(resolvedTextColor)
        }
    }

    if (hintTextColorAttr != null) {
        val resolvedHintColor = context.resolveColor(attrId = hintTextColorAttr)
        if (resolvedHintColor != 0) {
            setHintTextColor(resolvedHintColor)
        }
    }
}

fun View?.setPaddingIfChanged(
    left: Int = this?.paddingLeft ?: 0,
    top: Int = this?.paddingTop ?: 0,
    right: Int = this?.paddingRight ?: 0,
    bottom: Int = this?.paddingBottom ?: 0
) {
    // Each side defaults to the current padding, so only the given sides change, and setPadding
    // runs only when a value differs.
    if (this == null || (left != paddingLeft || top != paddingTop || right != paddingRight || bottom != paddingBottom)) {
        this?.setPadding(left, top, right, bottom)
    }
}

fun View.setVisible() {
    if(visibility != VISIBLE) visibility = VISIBLE
}
