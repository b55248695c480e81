/*
 * Turns component styles into Android View properties, and turns XML attributes into
 * ComponentStyleBuilder settings. Each View apply function looks a style up in ComponentState by
 * its class, casts it, falls back to a default when it is missing, and writes the result to the
 * view. When tracing is enabled, that work runs inside a trace section. The two builder functions
 * read pixel values from a TypedArray, convert them to Dp using the density of the given Context,
 * and call a builder setter only when the attribute is present or positive. Both return the
 * receiver so calls can be chained.
 */
@file:JvmName("ComponentViewKt")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.Context
import android.content.res.TypedArray
import android.os.Trace
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Px
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.densityOf
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * StatefulAlpha wins over a plain Alpha. If the stateful style is missing, has no value, or
 * matchValue returns null for this view, the plain Alpha is used, and without either the view
 * becomes fully opaque (1f).
 */
private fun applyAlpha(view: View, state: ComponentState) {
    try {
        if (isTracingEnabled()) Trace.beginSection("ComponentView#applyAlpha")
        view.alpha =
            (state.getStyle(ComponentStyle.StatefulAlpha::class.java) as? ComponentStyle.StatefulAlpha)
                ?.value?.matchValue(view)
                ?: ((state.getStyle(ComponentStyle.Alpha::class.java) as? ComponentStyle.Alpha)?.value ?: 1f)
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

fun View.applyAlphaStyle(state: ComponentState) = applyAlpha(this, state)

private fun applyContentDescription(view: View, state: ComponentState) {
    try {
        if (isTracingEnabled()) Trace.beginSection("ComponentView#applyContentDescription")
        // With no ContentDescription style this assigns null, clearing any description set earlier
        // on the view.
        view.contentDescription =
            (state.getStyle(ComponentStyle.ContentDescription::class.java) as? ComponentStyle.ContentDescription)?.value
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

fun View.applyContentDescriptionStyle(state: ComponentState) = applyContentDescription(this, state)

private fun applyMinimumSize(view: View, state: ComponentState, density: Density) {
    try {
        if (isTracingEnabled()) Trace.beginSection("ComponentView#applyMinimumSize")
        // Dp is converted to pixels and truncated by toInt, so 10.7px becomes 10. A missing style
        // resets the minimum to 0 instead of keeping an earlier value.
        view.minimumWidth = (state.getStyle(ComponentStyle.MinWidth::class.java) as? ComponentStyle.MinWidth)
            ?.let { it.valueDp.toPx(density).toInt() }
            ?: 0
        view.minimumHeight = (state.getStyle(ComponentStyle.MinHeight::class.java) as? ComponentStyle.MinHeight)
            ?.let { it.valueDp.toPx(density).toInt() }
            ?: 0
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

fun View.applyMinimumSizeStyle(state: ComponentState, density: Density) = applyMinimumSize(this, state, density)

private fun applyPadding(view: View, state: ComponentState, density: Density) {
    try {
        if (isTracingEnabled()) Trace.beginSection("ComponentView#applyPadding")
        // Each side defaults to 0 on its own, so a state with only PaddingStart zeroes the other
        // three sides of the view.
        val paddingStartPx = (state.getStyle(ComponentStyle.PaddingStart::class.java) as? ComponentStyle.PaddingStart)
            ?.let { it.value.toPx(density).toInt() }
            ?: 0
        val paddingEndPx = (state.getStyle(ComponentStyle.PaddingEnd::class.java) as? ComponentStyle.PaddingEnd)
            ?.let { it.value.toPx(density).toInt() }
            ?: 0
        val paddingTopPx = (state.getStyle(ComponentStyle.PaddingTop::class.java) as? ComponentStyle.PaddingTop)
            ?.let { it.value.toPx(density).toInt() }
            ?: 0
        val paddingBottomPx = (state.getStyle(ComponentStyle.PaddingBottom::class.java) as? ComponentStyle.PaddingBottom)
            ?.let { it.value.toPx(density).toInt() }
            ?: 0
        // Relative padding makes start and end follow the layout direction. The argument order is
        // start, top, end, bottom.
        view.setPaddingRelative(paddingStartPx, paddingTopPx, paddingEndPx, paddingBottomPx)
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

fun View.applyPaddingStyle(state: ComponentState, density: Density) {
    applyPadding(this, state, density)
}

/**
 * Reads corner radius and border attributes, converting each pixel size back to Dp before it is
 * stored in the builder.
 */
fun ComponentStyleBuilder.applyCommonAttributes(
    context: Context,
    ta: TypedArray,
    attrs: DecoratedComponentAttributes
): ComponentStyleBuilder {
    val density = densityOf(context)
    var cornerRadiusTopStart: Dp = Dp(0f)
    var cornerRadiusTopEnd: Dp = Dp(0f)
    var cornerRadiusBottomStart: Dp = Dp(0f)
    var cornerRadiusBottomEnd: Dp = Dp(0f)

    // The uniform radius is applied first so that per-corner attributes read afterwards override
    // it. For example, radius 8dp with topStart 4dp gives corners 4, 8, 8, 8.
    if (ta.hasValue(attrs.getStyleableCornerRadius())) {
        val dp = Px(ta.getDimensionPixelSize(attrs.getStyleableCornerRadius(), 0).toFloat())
            .toDp(density)
        cornerRadiusTopStart = dp
        cornerRadiusTopEnd = dp
        cornerRadiusBottomStart = dp
        cornerRadiusBottomEnd = dp
    }
    if (ta.hasValue(attrs.getStyleableCornerRadiusTopStart())) {
        cornerRadiusTopStart = Px(ta.getDimensionPixelSize(attrs.getStyleableCornerRadiusTopStart(), 0).toFloat())
            .toDp(density)
    }
    if (ta.hasValue(attrs.getStyleableCornerRadiusTopEnd())) {
        cornerRadiusTopEnd = Px(ta.getDimensionPixelSize(attrs.getStyleableCornerRadiusTopEnd(), 0).toFloat())
            .toDp(density)
    }
    if (ta.hasValue(attrs.getStyleableCornerRadiusBottomStart())) {
        cornerRadiusBottomStart = Px(ta.getDimensionPixelSize(attrs.getStyleableCornerRadiusBottomStart(), 0).toFloat())
            .toDp(density)
    }
    if (ta.hasValue(attrs.getStyleableCornerRadiusBottomEnd())) {
        cornerRadiusBottomEnd = Px(ta.getDimensionPixelSize(attrs.getStyleableCornerRadiusBottomEnd(), 0).toFloat())
            .toDp(density)
    }
    if (ta.hasValue(attrs.getStyleableCornerRadiusBottomEnd())) {
        cornerRadiusBottomEnd = Px(ta.getDimensionPixelSize(attrs.getStyleableCornerRadiusBottomEnd(), 0).toFloat())
            .toDp(density)
    }

    // setRadius is called only when at least one corner is positive. When all four are zero, the
    // builder's radius is left unchanged.
    if (cornerRadiusTopStart > 0 || cornerRadiusTopEnd > 0 || cornerRadiusBottomStart > 0 || cornerRadiusBottomEnd > 0) {
        setRadius(cornerRadiusTopStart, cornerRadiusTopEnd, cornerRadiusBottomStart, cornerRadiusBottomEnd)
    }

    if (ta.hasValue(attrs.getStyleableBorderColor())) {
        // getColorStateList can return null, and only a non-null list reaches setBorderColor.
        ta.getColorStateList(attrs.getStyleableBorderColor())?.let { setBorderColor(it) }
    }

    if (ta.hasValue(attrs.getStyleableBorderWidth())) {
        val borderWidth = Px(ta.getDimensionPixelSize(attrs.getStyleableBorderWidth(), 0).toFloat())
            .toDp(density)
        // A zero border width is dropped rather than set.
        if (borderWidth > Dp(0f)) {
            setBorderWidth(borderWidth)
        }
    }

    return this
}

/**
 * The generic receiver lets the caller keep its concrete builder type through the chain.
 */
fun <T : ComponentStyleBuilder> T.parseLayoutAttributes(
    context: Context,
    ta: TypedArray,
    attrs: ComponentAttributes
): T {
    try {
        if (isTracingEnabled()) Trace.beginSection("ComponentView#parseLayoutToStyles")
        val density = densityOf(context)

        // getLayoutDimension also returns negative values for match_parent and wrap_content. Those
        // values, like an absent attribute defaulting to 0, fail the later positive checks and are
        // ignored.
        val layoutMargin = Px(ta.getLayoutDimension(attrs.margin, 0).toFloat())
            .toDp(density)
        val layoutMarginTop = Px(ta.getLayoutDimension(attrs.marginTop, 0).toFloat())
            .toDp(density)
        val layoutMarginBottom = Px(ta.getLayoutDimension(attrs.marginBottom, 0).toFloat())
            .toDp(density)
        val layoutMarginStart = Px(ta.getLayoutDimension(attrs.marginStart, 0).toFloat())
            .toDp(density)
        val layoutMarginLeft = Px(ta.getLayoutDimension(attrs.marginLeft, 0).toFloat())
            .toDp(density)
        val layoutMarginEnd = Px(ta.getLayoutDimension(attrs.marginEnd, 0).toFloat())
            .toDp(density)
        val layoutMarginRight = Px(ta.getLayoutDimension(attrs.marginRight, 0).toFloat())
            .toDp(density)
        val padding = Px(ta.getLayoutDimension(attrs.padding, 0).toFloat())
            .toDp(density)
        val paddingTop = Px(ta.getLayoutDimension(attrs.paddingTop, 0).toFloat())
            .toDp(density)
        val paddingBottom = Px(ta.getLayoutDimension(attrs.paddingBottom, 0).toFloat())
            .toDp(density)
        val paddingStart = Px(ta.getLayoutDimension(attrs.paddingStart, 0).toFloat())
            .toDp(density)
        val paddingLeft = Px(ta.getLayoutDimension(attrs.paddingLeft, 0).toFloat())
            .toDp(density)
        val paddingEnd = Px(ta.getLayoutDimension(attrs.paddingEnd, 0).toFloat())
            .toDp(density)
        val paddingRight = Px(ta.getLayoutDimension(attrs.paddingRight, 0).toFloat())
            .toDp(density)
        val minHeight = Px(ta.getDimensionPixelSize(attrs.minHeight, 0).toFloat())
            .toDp(density)
        val maxHeight = Px(ta.getDimensionPixelSize(attrs.maxHeight, 0).toFloat())
            .toDp(density)
        // -1f marks an absent alpha, so an explicit alpha of -1 in XML is treated as unset.
        val alpha = ta.getFloat(attrs.alpha, -1f)
        val visibilityIndex = ta.getInt(attrs.visibility, -1)
        val visibility = if (visibilityIndex >= 0) {
            // The attribute's integer is used as an index into VisibilityOption.values(). An index
            // at or beyond the number of options throws ArrayIndexOutOfBoundsException.
            VisibilityOption.values()[visibilityIndex]
        } else {
            null
        }
        val contentDescription = ta.getString(attrs.contentDescription)

        // The uniform margin is set before the per-side margins, so the per-side calls come after
        // it.
        if (layoutMargin > 0) {
            setMargin(layoutMargin)
        }
        if (layoutMarginTop > 0) {
            setMarginTop(layoutMarginTop)
        }
        if (layoutMarginBottom > 0) {
            setMarginBottom(layoutMarginBottom)
        }
        // Start takes precedence over left, and left is used only when start is zero or absent.
        // For example, marginStart 0 and marginLeft 4dp result in setMarginStart(4dp), whatever
        // the layout direction.
        if (layoutMarginStart > 0) {
            setMarginStart(layoutMarginStart)
        } else if (layoutMarginLeft > 0) {
            setMarginStart(layoutMarginLeft)
        }
        if (layoutMarginEnd > 0) {
            setMarginEnd(layoutMarginEnd)
        } else if (layoutMarginRight > 0) {
            setMarginEnd(layoutMarginRight)
        }
        // Padding follows the same order as margins: uniform first, then top and bottom, then
        // start or left, then end or right.
        if (padding > 0) {
            setPadding(padding)
        }
        if (paddingTop > 0) {
            setPaddingTop(paddingTop)
        }
        if (paddingBottom > 0) {
            setPaddingBottom(paddingBottom)
        }
        if (paddingStart > 0) {
            setPaddingStart(paddingStart)
        } else if (paddingLeft > 0) {
            setPaddingStart(paddingLeft)
        }
        if (paddingEnd > 0) {
            setPaddingEnd(paddingEnd)
        } else if (paddingRight > 0) {
            setPaddingEnd(paddingRight)
        }
        // Heights come from getDimensionPixelSize and are added only when positive, so 0 leaves
        // the builder unchanged.
        if (minHeight > 0) {
            addMinHeight(minHeight)
        }
        if (maxHeight > 0) {
            addMaxHeight(maxHeight)
        }
        if (visibility != null) {
            setVisibility(visibility)
        }
        if (-1f != alpha) {
            setAlpha(alpha)
        }

        // getString returns null when the attribute is absent, and then no description is set.
        if (contentDescription != null) {
            setContentDescription(contentDescription)
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
    return this
}
