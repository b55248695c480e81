/*
 * Gradient background that reports itself as stateful. On each state change it reapplies a one-dp
 * stroke from strokeColor whenever that is present, so the stroke colour follows the drawable's
 * current state.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

import com.telvilia.mobile.rds.parts.util.dpToPx

internal class BackgroundDrawableV2(private val context: Context) : GradientDrawable() {

    private var strokeColor: ColorStateList? = null
    private val strokeWidth: Int = context.dpToPx(1)

    override fun isStateful(): Boolean = true

    override fun onStateChange(state: IntArray): Boolean {
        val isStateChanged = super.onStateChange(state)
        strokeColor?.let {
            setStroke(strokeWidth, it)
        }
        return isStateChanged
    }
}
