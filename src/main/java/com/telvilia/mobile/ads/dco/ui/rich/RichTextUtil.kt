/*
 * Builds a SpannableStringBuilder from a RichText model for display in a TextView.
 * toSpannableString walks the rich items in order and records the builder's length as each item's
 * start. Each appender then writes the item's text or a one-character placeholder and attaches
 * spans over exactly that range. Text gets color, background, size, bold and strikethrough spans
 * plus an optional line-height span, while images, spacing and containers get a custom span on
 * their placeholder. Sizes pass through dp or sp conversion, optional font-scale clamping and
 * subtraction of autoSizeOffset, and containers recurse into a nested spannable.
 */
package com.telvilia.mobile.ads.dco.ui.rich

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.Px
import androidx.core.view.ViewCompat

import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.model.Container
import com.telvilia.mobile.ads.dco.core.model.DcoColor
import com.telvilia.mobile.ads.dco.core.model.Image
import com.telvilia.mobile.ads.dco.core.model.RichText
import com.telvilia.mobile.ads.dco.core.model.Spacing
import com.telvilia.mobile.ads.dco.core.model.TextItem
import com.telvilia.mobile.ads.dco.ui.DcoFontScaleInfoProvider
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity
import com.telvilia.mobile.ads.dco.ui.rich.model.ContainerRichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.ImageRichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.SpacingRichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.TextRichItem
import com.telvilia.mobile.ads.dco.ui.rich.span.DcoContainerSpan
import com.telvilia.mobile.ads.dco.ui.rich.span.DcoImageSpan
import com.telvilia.mobile.ads.dco.ui.rich.span.DcoSpacingSpan
import com.telvilia.mobile.ads.dco.util.Singleton
import com.telvilia.mobile.ads.dco.util.applyPadding
import com.telvilia.mobile.ads.dco.util.clampFontSize
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxFloat
import com.telvilia.mobile.ads.dco.util.resolveItemText
import com.telvilia.mobile.ads.dco.util.spToPx
import com.telvilia.mobile.ads.dco.util.spToPxFloat
import com.telvilia.mobile.ads.dco.util.toArgbColor
import com.telvilia.mobile.ads.dco.util.toPixelSize

import kotlin.math.roundToInt

/**
 * Appends one space and covers it with a DcoContainerSpan around a new TextView that shows the
 * already built child spannable, so start must equal the builder length before the call; e.g.
 * start 5 gives a span over 5..6.
 */
private fun SpannableStringBuilder.appendContainer(
    ctx: Context,
    childSb: SpannableStringBuilder,
    data: Container,
    start: Int
) {
    val end = start + 1
    append(" ")
    val view = TextView(ctx)
    createBackgroundDrawable(ctx, view, data)?.let {
        ViewCompat.setBackground(view, it)
    }
    view.applyPadding(ctx, data.padding)
    view.text = childSb
    setSpan(
        DcoContainerSpan(view),
        start, end,
        SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Reserves the image's box with an empty drawable at once and swaps in the real drawable when the
 * binder delivers it, so text layout never waits on loading.
 */
private fun SpannableStringBuilder.appendImage(
    ctx: Context,
    textView: TextView,
    data: Image,
    align: DcoGravity?,
    start: Int,
    dcoImageBinder: DcoImageBinder?,
    overrideSystemFont: Boolean?,
    systemFontSizeDefault: Boolean,
    overrideMaxFontScale: Float?,
    autoSizeOffset: Float,
    providedFontScale: Float? = null
) {
    val end = start + 1
    append(PLACEHOLDER_LINE_BREAK_TEXT)

    // The scaling choice falls back from the caller's override to the image's own flag to the
    // default; a font scale from the provider forces the scaled branch even when useSp is false.
    val useSp = overrideSystemFont ?: data.applyFontScale ?: systemFontSizeDefault
    val applyFontScale = useSp || providedFontScale != null
    val finalMaxFontScale = overrideMaxFontScale ?: data.maxFontScale

    // A missing or non-positive width stays null. Example without scaling: width 20 and
    // autoSizeOffset 2 give 18 dp, converted to pixels and rounded; with scaling the width is
    // first clamped as a font size, then reduced and converted as sp.
    val widthPx = data.width?.takeIf { it > 0 }
        ?.let {
            if (applyFontScale) {
                (clampFontSize(it, ctx, finalMaxFontScale, providedFontScale) - autoSizeOffset)
                    .spToPxFloat(ctx).roundToInt()
            } else {
                (it - autoSizeOffset)
                    .dpToPxFloat(ctx).roundToInt()
            }
        }
    val heightPx = data.height?.takeIf { it > 0 }
        ?.let {
            if (applyFontScale) {
                (clampFontSize(it, ctx, finalMaxFontScale, providedFontScale) - autoSizeOffset)
                    .spToPxFloat(ctx).roundToInt()
            } else {
                (it - autoSizeOffset)
                    .dpToPxFloat(ctx).roundToInt()
            }
        }
    val defaultDcoImageSpan = EmptyDrawable().apply {
        setBounds(0, 0, widthPx ?: 0, heightPx ?: 0)
    }

    val finalImageSpan =
        DcoImageSpan(defaultDcoImageSpan, align ?: DcoGravity.CENTER_VERTICAL)
    setSpan(finalImageSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without a binder, or when it delivers a null drawable, the empty placeholder stays. Missing
    // dimensions fall back to the drawable's intrinsic size, and the relayout is needed because
    // the span's size changes after the text was laid out.
    dcoImageBinder?.loadDrawable(data.path) { drawable ->
        drawable?.let {
            drawable.setBounds(
                0,
                0,
                widthPx ?: drawable.intrinsicWidth,
                heightPx ?: drawable.intrinsicHeight
            )
            finalImageSpan.setDrawable(drawable)
            textView.requestLayout()
            textView.invalidate()
        }
    }
}

/**
 * Appends a single space and attaches a DcoSpacingSpan whose width is the spacing size in dp
 * converted to whole pixels.
 */
private fun SpannableStringBuilder.appendSpacing(
    ctx: Context,
    data: Spacing,
    start: Int
) {
    val end = start + 1
    append(PLACEHOLDER_NO_LINE_BREAK_TEXT)
    val sizePx = data.size?.toFloat().dpToPxFloat(ctx).roundToInt()
    setSpan(
        DcoSpacingSpan(sizePx),
        start, end,
        SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Null or empty text appends nothing and adds no spans. Otherwise spans cover start..start+length:
 * the size span is always set, color and background only when present, bold and strikethrough only
 * when the flag is exactly true.
 */
private fun SpannableStringBuilder.appendTextWithStyle(
    text: String?,
    @Px textSizePx: Int,
    data: TextItem,
    start: Int
) {
    if (text.isNullOrEmpty()) return

    append(text)
    val end = start + text.length

    data.color?.let { setColorSpan(it, start, end) }
    data.backgroundColor?.let { setBackgroundColorSpan(it, start, end) }
    setSizeSpan(textSizePx, start, end)
    if (data.bold == true) {
        setBold(start, end)
    }
    if (data.strikethrough == true) {
        setStrikethrough(start, end)
    }
}

/**
 * Returns null when border, background color and corner radius are all absent, so the caller keeps
 * the view's default background.
 */
private fun createBackgroundDrawable(
    ctx: Context,
    view: View,
    data: Container
): Drawable? {
    val border = data.border
    val backgroundColor = data.backgroundColor
    val cornerRadius = data.cornerRadius
    if (border == null && backgroundColor == null && cornerRadius == null) return null

    return GradientDrawable().apply {
        border?.let {
            // imageView background border는 추후 고려 필요
            if (view !is DcoImageView) {
                setStroke(it.width.dpToPx(ctx), it.color.toArgbColor())
            }
        }
        backgroundColor?.let { setColor(it.toArgbColor()) }
        cornerRadius?.let {
            val ltRadius = it.leftTop.dpToPxFloat(ctx)
            val rtRadius = it.rightTop.dpToPxFloat(ctx)
            val rbRadius = it.rightBottom.dpToPxFloat(ctx)
            val lbRadius = it.leftBottom.dpToPxFloat(ctx)
            // GradientDrawable expects eight values, an x and y radius per corner in the order
            // top-left, top-right, bottom-right, bottom-left; repeating each value gives circular
            // corners.
            cornerRadii = floatArrayOf(
                ltRadius,
                ltRadius,
                rtRadius,
                rtRadius,
                rbRadius,
                rbRadius,
                lbRadius,
                lbRadius
            )
        }
    }
}

/**
 * appendImage appends the first placeholder and appendSpacing the second; appendContainer appends
 * its own literal space.
 */
internal const val PLACEHOLDER_LINE_BREAK_TEXT = "-"
internal const val PLACEHOLDER_NO_LINE_BREAK_TEXT = " "

/**
 * The scaling choice falls back from the override to the item's systemFontSize to the default. An
 * override size is reduced by autoSizeOffset and converted with toPixelSize; when that yields
 * null, the item's getSizeInPx computes the size and applies the offset itself.
 */
private fun TextItem.getTextSizePx(
    ctx: Context,
    overrideSize: Int?,
    overrideSystemFont: Boolean?,
    systemFontSizeDefault: Boolean,
    overrideMaxFontScale: Float?,
    autoSizeOffset: Float,
    providedFontScale: Float? = null
): Int {
    val useFontScale = overrideSystemFont ?: systemFontSize ?: systemFontSizeDefault
    return overrideSize?.let { it - autoSizeOffset }.toPixelSize(
        ctx,
        useFontScale,
        overrideMaxFontScale,
        providedFontScale
    )
        ?: this.getSizeInPx(ctx, useFontScale, overrideMaxFontScale, autoSizeOffset, providedFontScale)
}

/**
 * Scales the TextView's line height by the ratio of auto-sized to original size in integer
 * arithmetic; e.g. line height 60 with sizes 30 and 40 gives 60*30/40 = 45. The span covers the
 * whole builder, earlier items included, and nothing is added when the sizes match.
 */
private fun refreshLineHeight(
    textView: TextView,
    autoSizedTextSize: Int,
    originalTextSize: Int,
    sb: SpannableStringBuilder
) {
    if (originalTextSize != autoSizedTextSize) {
        val lineHeight = textView.lineHeight * autoSizedTextSize / originalTextSize
        sb.setLineHeightSpan(lineHeight, 0, sb.length)
    }
}

private fun SpannableStringBuilder.setBackgroundColorSpan(
    color: DcoColor,
    start: Int,
    end: Int
) {
    setSpan(
        BackgroundColorSpan(color.toArgbColor()),
        start,
        end,
        SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

private fun SpannableStringBuilder.setBold(start: Int, end: Int) {
    setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableStringBuilder.setColorSpan(color: DcoColor, start: Int, end: Int) {
    setSpan(
        ForegroundColorSpan(color.toArgbColor()),
        start,
        end,
        SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Forces each covered line to exactly lineHeightPx: descent is scaled in proportion and ascent is
 * placed lineHeightPx above it. Example: ascent -30, descent 10 and target 60 give scale 1.5,
 * descent 15, ascent -45.
 */
internal fun SpannableStringBuilder.setLineHeightSpan(
    @Px lineHeightPx: Int,
    start: Int,
    end: Int
) {
    setSpan(object : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence?,
            start: Int,
            end: Int,
            lineNumber: Int,
            currentTop: Int,
            fontMetricsInt: Paint.FontMetricsInt?
        ) {
            fontMetricsInt?.apply {
                val lineHeight = lineHeightPx
                val originHeight = descent - ascent
                // A zero or negative original height would break the scale division, so those
                // metrics are left unchanged.
                if (originHeight <= 0) {
                    return
                }
                val scale = lineHeight * 1f / originHeight
                descent = (descent * scale).toInt()
                ascent = descent - lineHeight
                bottom = descent
                top = ascent
            }
        }
    }, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableStringBuilder.setSizeSpan(
    @Px sizePx: Int,
    start: Int,
    end: Int
) {
    setSpan(
        AbsoluteSizeSpan(
            sizePx,
            false
        ), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

private fun SpannableStringBuilder.setStrikethrough(start: Int, end: Int) {
    setSpan(StrikethroughSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Each item starts at the builder's current length, so the appenders' spans line up with what they
 * append. The builder comes from the shared class pool when one is available, otherwise a new one
 * is created.
 */
@Suppress("NestedBlockDepth")
fun RichText.toSpannableString(
    textView: TextView,
    variables: Map<String, Any?>? = null,
    dcoImageBinder: DcoImageBinder?,
    systemFontSizeDefault: Boolean,
    autoSizeOffset: Float = 0f,
    dcoFontScaleInfoProvider: DcoFontScaleInfoProvider? = null
): SpannableStringBuilder {
    val ctx = textView.context
    // acquire spannableStringBuilder
    val spannableStringBuilder = Singleton.classPool.acquire(
        null,
        SpannableStringBuilder::class.java
    ) ?: SpannableStringBuilder()

    // re-render spannable
    richItems?.forEach { richItem ->
        val cursor = spannableStringBuilder.length
        when (richItem) {
            is TextRichItem -> richItem.data?.apply {
                if (text.isNullOrEmpty() && reference.isNullOrEmpty()) {
                    return SpannableStringBuilder()
                }
                // With variables the resolved text is used, falling back to the raw text if
                // resolution yields null; an empty result skips only this item, since return@apply
                // leaves the apply block, not the function.
                val currentText = variables?.let {
                    resolveItemText(this, variables)
                } ?: text.orEmpty()
                if (currentText.isEmpty()) {
                    return@apply
                }
                val textSizePx = getTextSizePx(
                    ctx,
                    overrideSize,
                    overrideSystemFont,
                    systemFontSizeDefault,
                    overrideMaxFontScale,
                    autoSizeOffset,
                    dcoFontScaleInfoProvider?.getFontScale()
                )

                spannableStringBuilder.appendTextWithStyle(
                    currentText,
                    textSizePx,
                    this,
                    cursor
                )
                // Compares the computed size with the item's unadjusted size (override first) in
                // sp converted to pixels, so the line-height span is added only when the two
                // differ.
                refreshLineHeight(
                    textView,
                    textSizePx,
                    (overrideSize ?: size).toFloat().spToPx(ctx),
                    spannableStringBuilder
                )
            }
            is ImageRichItem -> richItem.data?.let {
                spannableStringBuilder.appendImage(
                    ctx,
                    textView,
                    it,
                    richItem.align,
                    cursor,
                    dcoImageBinder,
                    overrideSystemFont,
                    systemFontSizeDefault,
                    overrideMaxFontScale,
                    autoSizeOffset,
                    dcoFontScaleInfoProvider?.getFontScale(),
                )
            }
            is SpacingRichItem -> richItem.data?.let {
                spannableStringBuilder.appendSpacing(ctx, it, cursor)
            }
            is ContainerRichItem -> richItem.data?.run {
                // A container's own fields form a nested RichText that is rendered with the same
                // arguments and then hosted as the container TextView's text.
                spannableStringBuilder
                    .appendContainer(
                        ctx, RichText(
                            maxLines, richItems, overrideSize,
                            overrideSystemFont, overrideMaxFontScale, autoSize
                        ).toSpannableString(
                            textView,
                            variables,
                            dcoImageBinder,
                            systemFontSizeDefault,
                            autoSizeOffset,
                            dcoFontScaleInfoProvider
                        ),
                        this,
                        cursor
                    )
            }
        }
    }
    return spannableStringBuilder
}
