/*
 * View helpers for placing component views. They move a view into a parent, turn a component
 * state's margin and alignment styles into layout params, run code once layout is done, and pick a
 * typeface style from font weight and style. The layout-callback helpers share one view tag
 * holding the pending one-shot listener, which lets removeOnLayout cancel it. Most helpers wrap
 * their work in a trace section that is closed in finally.
 */
package com.telvilia.mobile.platform.rds.openplatform.internal.util

import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.density
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * Reparents this view by removing it from any current ViewGroup parent first, because addView
 * throws if the child still has a parent.
 */
internal fun ComponentView<*>.addToViewGroup(
    parent: ViewGroup,
    layoutParams: ViewGroup.LayoutParams,
) {
    try {
        if (isTracingEnabled) {
            Trace.beginSection("ViewExtensions#addToViewGroup")
        }
        (this.parent as? ViewGroup)?.removeView(this)
        parent.addView(this, layoutParams)
    } finally {
        if (isTracingEnabled) {
            Trace.endSection()
        }
    }
}

/**
 * Applies the margin and alignment styles of [state] to these layout params.
 */
internal fun ViewGroup.LayoutParams.applyLayoutStyle(
    context: Context,
    state: ComponentState,
): ViewGroup.LayoutParams {
    // Margins are only written to MarginLayoutParams; other params receive alignment only.
    if (this is ViewGroup.MarginLayoutParams) {
        // A missing margin style counts as zero dp.
        val defaultValue = Dp(0f)
        val marginStart = (state.getStyle(ComponentStyle.MarginStart::class.java) as? ComponentStyle.MarginStart)?.valueDp ?: defaultValue
        val marginEnd = (state.getStyle(ComponentStyle.MarginEnd::class.java) as? ComponentStyle.MarginEnd)?.valueDp ?: defaultValue
        val marginTop = (state.getStyle(ComponentStyle.MarginTop::class.java) as? ComponentStyle.MarginTop)?.valueDp ?: defaultValue
        val marginBottom = (state.getStyle(ComponentStyle.MarginBottom::class.java) as? ComponentStyle.MarginBottom)?.valueDp ?: defaultValue

        // When all four margins are zero, they are reset to 0 directly, without reading the
        // context's density.
        if (
            marginStart == defaultValue &&
            marginEnd == defaultValue &&
            marginTop == defaultValue &&
            marginBottom == defaultValue
        ) {
            this.marginStart = 0
            this.marginEnd = 0
            topMargin = 0
            bottomMargin = 0
        } else {
            val convention = context.density

            // Each margin is converted with the context's density and rounded to whole pixels.
            this.marginStart = marginStart.toPx(convention).round()
            this.marginEnd = marginEnd.toPx(convention).round()
            topMargin = marginTop.toPx(convention).round()
            bottomMargin = marginBottom.toPx(convention).round()
        }
    }

    // Falls back to the default alignment when the state has no alignment style.
    val layoutAlignment = state.getStyle(ComponentStyle.LayoutAlignment::class.java) as? ComponentStyle.LayoutAlignment
        ?: ComponentStyle.LayoutAlignment.default

    val gravity = layoutAlignment.value.toGravity()

    (this as? LinearLayout.LayoutParams)?.apply { this.gravity = gravity }

    (this as? FrameLayout.LayoutParams)?.apply {
        this.gravity = gravity

        // For FrameLayout params, each side with a positive margin ORs that side's gravity into
        // the alignment, and sides with zero margin leave it unchanged. For example, marginStart
        // 16 and topMargin 0 add START only. These reads see the margins written above, since
        // FrameLayout params are MarginLayoutParams.
        if (this.marginStart > 0) {
            this.gravity = this.gravity or Gravity.START
        }
        if (this.topMargin > 0) {
            this.gravity = this.gravity or Gravity.TOP
        }
        if (this.marginEnd > 0) {
            this.gravity = this.gravity or Gravity.END
        }
        if (this.bottomMargin > 0) {
            this.gravity = this.gravity or Gravity.BOTTOM
        }
    }

    // Returns the same instance, changed in place, so calls can be chained.
    return this
}


/**
 * Runs [action] now if this view is laid out, otherwise on its next layout.
 */
internal fun View.doOnLayout(
    action: View.() -> Unit,
) {
    try {
        if (isTracingEnabled) {
            Trace.beginSection("ViewExtensions#doOnLayout")
        }
        // Runs at once only if the view has been laid out and no new layout is pending; otherwise
        // it waits so the action sees final bounds.
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            action(this)
        } else {
            // Resolves to this file's doOnNextLayout, so the wait is recorded in the tag and
            // removeOnLayout can cancel it.
            doOnNextLayout { action(it) }
        }
    } finally {
        if (isTracingEnabled) {
            Trace.endSection()
        }
    }
}

/**
 * Executes [action] once, on the next layout of this view.
 */
internal fun View.doOnNextLayout(
    action: (view: View) -> Unit
) {
    try {
        if (isTracingEnabled) {
            Trace.beginSection("ViewExtensions#doOnNextLayout")
        }
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Unregisters and clears the tag before running action. If action registers a new
                // listener, its tag is set afterwards and survives.
                view.removeOnLayoutChangeListener(this)
                setTag(R.id.rds_layout_change_listener, null)

                action(view)
            }
        }

        // The tag holds one listener only. A second registration overwrites it, so removeOnLayout
        // cancels only the latest, while earlier listeners still fire once.
        setTag(R.id.rds_layout_change_listener, listener)
        addOnLayoutChangeListener(listener)
    } finally {
        if (isTracingEnabled) {
            Trace.endSection()
        }
    }
}

/**
 * Removes the listener recorded in the tag. Returns null when no listener is recorded, and Unit
 * otherwise.
 */
internal fun View.removeOnLayout(): Unit? =
    try {
        if (isTracingEnabled) {
            Trace.beginSection("ViewExtensions#removeOnLayout")
        }
        (getTag(R.id.rds_layout_change_listener) as? View.OnLayoutChangeListener)?.run {
            removeOnLayoutChangeListener(this)
        }
    } finally {
        if (isTracingEnabled) {
            Trace.endSection()
        }
    }


private inline fun Typography.FontWeight.toIsBold(): Boolean {
    return this == Typography.FontWeight.BOLD
}

internal fun TextView.setFontStyle(
    fontWeight: Typography.FontWeight,
    fontStyle: Typography.FontStyle,
    typeface: Typeface? = null,
) {
    // Italic is checked together with bold first, so bold plus italic gives BOLD_ITALIC. Only the
    // BOLD weight counts as bold; any other weight is treated as normal.
    val fontStyleFlag = when {
        fontWeight.toIsBold() && fontStyle == Typography.FontStyle.ITALIC -> Typeface.BOLD_ITALIC
        fontStyle == Typography.FontStyle.ITALIC -> Typeface.ITALIC
        fontWeight.toIsBold() -> Typeface.BOLD
        else -> Typeface.NORMAL
    }

    // With a null typeface, setTypeface applies the style to the default family.
    setTypeface(typeface, fontStyleFlag)
}
