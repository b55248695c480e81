/*
 * A plain view whose width comes from the width spec and whose height is always the status bar
 * height from StatusBarCompat, whatever the parent allows.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat

class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val isVisible: Boolean
        get() = visibility == VISIBLE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), StatusBarCompat.getStatusBarHeight(getContext()))
    }

    fun setVisibility(visible: Boolean) {
        // Passing false uses GONE, so the view takes up no layout space.
        visibility = if (visible) VISIBLE else GONE
    }
}
