/*
 * Applies a style value object to an Android view: padding and margins converted from dp, width
 * and height set on layout params, and a background drawable. applyStyle runs
 * applyPaddingAndMargin and then uses createBackgroundDrawable, falling back to a solid default
 * color when no drawable is produced. The background is a plain ColorDrawable when there is no
 * border, or a GradientDrawable with a stroke and either per-corner or uniform corner radii. A
 * null style resets padding and margins to zero. applyLayoutParams swaps in a new params object,
 * so it must run before applyPaddingAndMargin or the margins are lost.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

fun View.applyPaddingAndMargin(style: StyleVO?) {
    // Views whose params do not support margins are left untouched, and this includes their
    // padding.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return

    if (style != null) {
        setPadding(
            context.dpToPxRounded(style.leftSpace),
            context.dpToPxRounded(style.topSpace),
            context.dpToPxRounded(style.rightSpace),
            context.dpToPxRounded(style.bottomSpace)
        )

        // A style without a margin block clears any margins left from an earlier style. This
        // matters when views are rebound with different styles.
        style.margin?.let { marginVO ->
            params.setMargins(
                context.dpToPxRounded(marginVO.left.orDefault(0)),
                context.dpToPxRounded(marginVO.top.orDefault(0)),
                context.dpToPxRounded(marginVO.right.orDefault(0)),
                context.dpToPxRounded(marginVO.bottom.orDefault(0))
            )
        } ?: params.setMargins(0, 0, 0, 0)
    } else {
        setPadding(0, 0, 0, 0)
        params.setMargins(0, 0, 0, 0)
    }
}

/**
 * The given params object becomes the view's own and is mutated below, so sharing one instance
 * across views shares their sizes.
 */
fun View.applyLayoutParams(style: StyleVO?, defaultLayoutParams: ViewGroup.LayoutParams) {
    layoutParams = defaultLayoutParams

    if (style == null) return

    // Only positive pixel sizes or the WRAP_CONTENT and MATCH_PARENT constants are accepted. Zero
    // or any other negative value keeps the default width. The value is used as-is, without dp
    // conversion.
    if (style.width > 0 || style.width == ViewGroup.LayoutParams.WRAP_CONTENT || style.width == ViewGroup.LayoutParams.MATCH_PARENT) {
        layoutParams.width = style.width
    }

    if (style.height > 0 || style.height == ViewGroup.LayoutParams.WRAP_CONTENT || style.height == ViewGroup.LayoutParams.MATCH_PARENT) {
        layoutParams.height = style.height
    }
}

fun View.applyStyle(style: StyleVO?, bgColorDefault: Int = Color.TRANSPARENT, preciseRound: Boolean = false) {
    applyPaddingAndMargin(style)

    // A null style or a null context gives no drawable, which leads to the bgColorDefault branch.
    val drawable = style?.createBackgroundDrawable(context, bgColorDefault, preciseRound)
    if (drawable != null) {
        background = drawable
    } else {
        setBackgroundColor(bgColorDefault)
    }
}

fun StyleVO.createBackgroundDrawable(context: Context?, bgColorDefault: Int = Color.TRANSPARENT, preciseRound: Boolean = false): Drawable? {
    return context?.let {
        // bgColorDefault is passed as the fallback color for background.
        val bgColor = WidgetUtil.parseColorOrDefault(background, bgColorDefault)

        if (border == null) {
            // 테두리가 없는 경우에는 ColorDrawable로 대체
            ColorDrawable(bgColor)
        } else {
            // A border without a color gets a transparent stroke.
            val strokeColor = WidgetUtil.parseColorOrDefault(border?.color, Color.TRANSPARENT)
            val strokeSize = if (preciseRound)
                // The precise path rounds the float pixel value half away from zero, so 1.5
                // becomes 2 and -1.5 becomes -2. The other path first truncates the dp width to an
                // int, so a 0.5dp border becomes 0 and draws no stroke.
                it.dpToPx(border?.width ?: 0f).let { px -> if (px > 0) (px + 0.5f).toInt() else (px - 0.5f).toInt() }
            else
                it.dpToPxRounded(border?.width?.toInt().orDefault(0))
            val radius = it.dpToPxRounded(border?.radius.orDefault(0)).toFloat()
            // GradientDrawable expects eight values, as x/y pairs per corner in the order
            // top-left, top-right, bottom-right, bottom-left. Each corner uses the same value
            // twice, giving circular arcs.
            val cornerRadii = border?.cornerRadius?.let { cornerRadius ->
                floatArrayOf(
                    it.dpToPxRounded(cornerRadius.topLeft).toFloat(),     // top-left
                    it.dpToPxRounded(cornerRadius.topLeft).toFloat(),     // top-left
                    it.dpToPxRounded(cornerRadius.topRight).toFloat(),    // top-right
                    it.dpToPxRounded(cornerRadius.topRight).toFloat(),    // top-right
                    it.dpToPxRounded(cornerRadius.bottomRight).toFloat(), // bottom-right
                    it.dpToPxRounded(cornerRadius.bottomRight).toFloat(), // bottom-right
                    it.dpToPxRounded(cornerRadius.bottomLeft).toFloat(),  // bottom-left
                    it.dpToPxRounded(cornerRadius.bottomLeft).toFloat()   // bottom-left
                )
            }
            GradientDrawable().apply {
                // Per-corner radii take precedence, and the uniform radius is used only when
                // cornerRadius is absent.
                if (cornerRadii != null) {
                    setCornerRadii(cornerRadii)
                } else {
                    setCornerRadius(radius)
                }
                setColor(bgColor)
                setStroke(strokeSize, strokeColor)
            }
        }
    }
}
