/*
 * Extension helpers that bind livestream data onto views: they push dynamic-layout data into
 * FlexboxLayouts, build styled badge tags, fill star ratings and sold-out text, and measure how
 * much of a view is on screen. Badge binding chains several helpers: bindBadges creates each Tag,
 * hands two-color backgrounds to applyGradientBackground, writes a border into the badge's style,
 * and finally lets applyTagStyle paint border and fill. The other helpers act only on their
 * receiver and arguments and keep no state.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.player.model.CashBackMessage
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setFontWeight
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.flexbox.FlexboxLayout
import java.text.DecimalFormat

/**
 * Returns true when the visibility of the layout changed.
 */
internal fun FlexboxLayout.updateCashBackVisibility(
    cashBackMessage: CashBackMessage?,
    flags: Int,
): Boolean {
    val prevVisibility = visibility

    // With non-zero flags, the layout hides unless the message exists and hasFlags returns exactly
    // true. Zero flags always binds, even a null message.
    if (flags != 0 && (cashBackMessage == null || true != cashBackMessage.hasFlags(flags))) {
        visibility = View.GONE
    } else {
        // Visibility is not set in this branch, so any change comes only from applyDataModel.
        applyDataModel(cashBackMessage?.data, defaultTextColor = -1)
        if (LiveFeatureFlag.isCashBackSubscribe()) {
            // The first child's click is forwarded to the layout's own click listener, so one
            // handler serves the whole cash-back area.
            getChildAt(0)?.let { child ->
                ClickHookDispatcher.setOnClickListener(child) {
                    this@updateCashBackVisibility.callOnClick()
                }
            }
        }
    }

    // Compared against the value captured before binding, e.g. GONE before and GONE after returns
    // false.
    return prevVisibility != visibility
}

internal fun FlexboxLayout.bindFlexBox(flexBox: FlexBoxVO?, isReusableItem: Boolean) {
    if (isReusableItem) {
        applyDataModel(flexBox)
        // Only reusable items get the explicit zero width; nothing happens if no layout params are
        // attached yet.
        layoutParams?.let { params -> params.width = 0 }
    } else {
        applyDataModel(flexBox)
    }
}

internal fun View.removeForeground() = apply {
    this.foreground = null
}

internal fun applyTagStyle(tag: Tag?, style: StyleVO) {
    // An empty background skips the whole style, border included.
    if (tag == null || style.background.isNullOrEmpty()) return

    tag.apply {
        // The float width is truncated, so 1.9 becomes 1; a missing border gives width 0.
        borderWidth = style.border?.width?.toInt() ?: 0
        style.border?.color?.takeIf { it.isNotBlank() }?.let {
            borderColor = WidgetUtil.parseColor(it)
        }
        solidColor = ColorStateList.valueOf(WidgetUtil.parseColor(style.background))
    }
}

internal fun View.applyRippleForeground() = apply {
    this.foreground = ContextCompat.getDrawable(this.context, R.drawable.ripple_list_item_bg)
}

/**
 * Returns a whole percentage of the view's area that is on screen, truncated, e.g. 100x200 with
 * 100x67 visible gives 33.
 */
internal fun View?.getVisiblePercent(): Int {
    if (this == null) {
        return 0
    }

    if (visibility != View.VISIBLE) {
        return 0
    }

    val currentVisibleRect = Rect()

    val isVisible = getGlobalVisibleRect(currentVisibleRect)
    if (!isVisible) {
        return 0
    }

    // A zero-sized view returns 0 here rather than dividing by zero.
    val totalViewArea = this.width * this.height
    if (totalViewArea == 0) {
        return 0
    }

    val visibleArea =
        (currentVisibleRect.right - currentVisibleRect.left) * (currentVisibleRect.bottom - currentVisibleRect.top)

    return ((1.0f * visibleArea / totalViewArea) * 100).toInt()
}

/**
 * bounds is filled by getGlobalVisibleRect and left with the visible rect for the caller. Unlike
 * getVisiblePercent, this uses measured size and returns a fraction, e.g. 0.5.
 */
internal fun View.getVisibleRatio(bounds: Rect): Float {
    if (getGlobalVisibleRect(bounds)) {
        val viewArea = measuredWidth * measuredHeight
        if (viewArea != 0 && !bounds.isEmpty) {
            val visibleArea = bounds.width() * bounds.height()
            return visibleArea.toFloat() / viewArea.toFloat()
        }
    }
    return 0f
}

internal fun View.applyRoundedOutline(radius: Float) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses the measured size when the outline is queried, so the shape follows later
            // measurements.
            outline.setRoundRect(0, 0, view.measuredWidth, view.measuredHeight, radius)
        }
    }
    this.clipToOutline = true
}

internal fun TextView.bindSoldOutState(
    isSoldOut: Boolean,
    isToBeSale: Boolean,
    fallback: TextView.() -> Unit,
): Boolean = run {
    if (isSoldOut) {
        // isToBeSale only changes the label and color; it has no effect unless the item is sold
        // out.
        val soldOutText = if (isToBeSale) {
            com.telvilia.mobile.domain.livestream.R.string.to_be_sale
        } else {
            com.telvilia.mobile.domain.livestream.R.string.player_dialog_item_product_sold_out
        }

        val textColor = if (isToBeSale) {
            com.telvilia.mobile.domain.livestream.R.color.rds_red_700
        } else {
            com.telvilia.mobile.domain.livestream.R.color.rds_bluegray_900
        }

        setText(soldOutText)
        setFontWeight(RdsFontWeight.BOLD)
        // The float setter is in sp, so this ignores any size the fallback set earlier.
        textSize = 14f
        setTextColor(
            WidgetUtil.getColorCompat(
                resources,
                textColor
            )
        )
        visible()
    } else {
        // Weight is reset before the fallback so a view reused after a sold-out bind loses the
        // bold.
        setFontWeight(RdsFontWeight.REGULAR)
        fallback.invoke(this@bindSoldOutState)
    }
    isSoldOut
}

internal fun FlexboxLayout.bindBadges(badgeList: List<BadgeVO>?) {
    // Old badges are cleared first, so repeated calls never stack duplicates.
    removeAllViews()
    badgeList?.forEach { badgeVO ->
        if (badgeVO.text.isNullOrEmpty()) {
            return@forEach
        }

        // Badges without text are skipped above, so they add no empty tag.
        val badgeView = Tag.create(context, Tag.Style.FILL_MAGENTA_SMALL, FontScaleInfoProvider.isLargeFontScale(context)).also { tag ->
            TagUtil.bindBadge(tag, badgeVO)
            badgeVO.style?.background?.let { background ->
                // A comma-separated background holds the two colors of a gradient
                if (background.contains(",")) {
                    // Only the first two comma-separated colors are used; see
                    // applyGradientBackground.
                    applyGradientBackground(tag, background)
                    badgeVO.style?.let { style ->
                        val cornerRadius = Dp.dpToPixels(4, this.context)
                        // This replaces the badge model's border in place, so the shared BadgeVO
                        // is changed for later readers.
                        style.border = BorderVO(0f, cornerRadius, null)
                    }
                } else {
                    badgeVO.style?.let { style ->
                        val borderWidth = Dp.dpToPixels(1, this.context).toFloat()
                        val cornerRadius = Dp.dpToPixels(4, this.context)
                        // Solid badges get a 1dp border colored like the first text segment, or an
                        // empty color string when there is none.
                        style.border =
                            BorderVO(borderWidth, cornerRadius, null, badgeVO.text?.firstOrNull()?.color ?: "")
                    }
                }
            }
        }

        // Style is applied only if bindBadge left the tag visible.
        if (badgeView.isVisible && badgeVO.style != null) {
            applyTagStyle(badgeView, badgeVO.style!!)
        }

        addView(badgeView)
    }

    // The layout hides when every badge was skipped or the list was null.
    setVisible(childCount > 0)
}

internal fun FlexboxLayout.bindFlexBoxAndResetWidth(data: FlexBoxVO?, resetWidth: Boolean = true) {
    applyDataModel(data)
    if (resetWidth) {
        layoutParams?.run {
            width = 0
        }
    }
}

/**
 * Any parse failure is swallowed and leaves the tag's existing background unchanged; fewer than
 * two colors or a null tag also change nothing.
 */
internal fun applyGradientBackground(tag: Tag?, colorStr: String) {
    try {
        val colorStrings = colorStr.split(",")
        if (colorStrings.size >= 2 && tag != null) {
            val colors = intArrayOf(
                WidgetUtil.parseColor(colorStrings[0]),
                WidgetUtil.parseColor(colorStrings[1]),
            )
            val roundRadius = Dp.dpToPixels(4, tag.context)
            tag.background =
                GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    this.gradientType = GradientDrawable.RECTANGLE
                    this.cornerRadius = roundRadius.toFloat()
                }
        }
    } catch (ignored: Exception) {
    }
}

internal fun StarRating.bindRating(
    ratingVO: RatingVO?,
    shouldRoundRating: Boolean = false,
) {
    if (FontScaleInfoProvider.isLargeFontScale(context)) {
        // The style is only set here when the font scale is large; otherwise it is left as it is.
        style = StarRating.Style.STAR_RATING_SMALL_SCALABLE_FONT
    }

    // Shown when either count or average is positive; a null model or both at zero hides the view.
    val enableToShowRating =
        ratingVO?.let { !(0 >= it.ratingCount && 0 >= it.ratingAverage) } ?: false

    if (enableToShowRating) {
        visibility = View.VISIBLE
        ratingVO?.let {
            rating = it.ratingAverage
            setEndTextWithBracket(
                text = if (shouldRoundRating) {
                    when {
                        // Rounded mode caps the label, e.g. 1500 shows "999+", while 0 still shows
                        // "0".
                        it.ratingCount > 999 -> "999+"
                        else -> it.ratingCount.toString()
                    }
                } else {
                    when {
                        // Full mode groups digits, e.g. 1234567 becomes "1,234,567" with comma
                        // grouping, and a zero count shows no end text.
                        it.ratingCount > 0 -> DecimalFormat("###,###,##0").format(it.ratingCount.toDouble())
                        else -> null
                    }
                },
            )
        }
        showRatingWhenZero = true
    } else {
        visibility = View.GONE
    }
}

/**
 * Returns a mutated drawable so tinting does not alter other users of the same resource state.
 */
internal fun Drawable.tintDrawable(tintColor: Int): Drawable =
    if (tintColor == 0) {
        // A tint of 0 means no tint; the drawable is only mutated.
        this.mutate()
    } else {
        DrawableCompat.wrap(this)
            .mutate()
            .apply {
                DrawableCompat.setTint(this, tintColor)
                // SRC_IN keeps the drawable's shape and replaces its colors with the tint.
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
    }
