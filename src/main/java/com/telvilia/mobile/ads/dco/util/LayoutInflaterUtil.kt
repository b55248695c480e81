/*
 * Converts ad layout data into Android values: dp and sp sizes to pixels with an optional cap on
 * the system font scale, "#RRGGBB" strings plus an alpha fraction to ARGB ints, gravity lists to
 * flag masks, and margins and padding onto views. Text models become a SpannableStringBuilder.
 * Their items are walked in order, "app:" references are resolved against a variables map, the
 * output is cut to maxText and each item's slice gets color, size, bold and strikethrough spans.
 * The font size paths share clampFontSize, so toPixelSize, resolveDimension and the span builder
 * cap text scaling the same way.
 */
package com.telvilia.mobile.ads.dco.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.ads.dco.core.model.DcoColor
import com.telvilia.mobile.ads.dco.core.model.Rect
import com.telvilia.mobile.ads.dco.core.model.Text
import com.telvilia.mobile.ads.dco.core.model.TextItem
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity
import kotlin.math.roundToInt

fun Float?.dpToPx(context: Context): Int {
    return dpToPxFloat(context).toInt()
}

fun Float?.dpToPxFloat(context: Context): Float {
    // Null gives 0, and a negative value is returned as it is without density scaling, so -1f
    // stays -1 after toInt.
    if (this == null || this < 0) return this ?: 0f
    val dm = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, dm)
}

fun resolveItemText(item: TextItem, variables: Map<String, Any?>): String {
    val ref = item.reference
    // Only references shaped "app:name" are resolved; a reference without that prefix, or with an
    // unrecognised name, falls back to the item's literal text.
    if (ref != null && ref.startsWith("app:")) {
        val list = ref.split(":")
        val refName = if (list.size >= 2) list[1] else null
        return if (refName == "currentPage") {
            val cur = variables[refName] as? Int
            // The stored page value is shown plus one, so a currentPage of 0 renders as "1".
            cur?.plus(1).toString()
        } else if (refName == "totalPage") {
            variables[refName].toString()
        } else {
            item.text ?: ""
        }
    }
    return item.text ?: ""
}

fun clampFontSize(
    value: Float,
    context: Context,
    maxFontScale: Float? = null,
    providedFontScale: Float? = null
): Float {
    return runCatching {
        val systemScale = providedFontScale ?: context.resources.configuration.fontScale
        // Scaling is undone only when the system scale exceeds the cap: 20 at scale 1.5 with a cap
        // of 1.2 becomes 20 / 1.5 * 1.2 = 16. Any exception returns the input unchanged.
        if (maxFontScale != null && maxFontScale < systemScale) {
            (value / systemScale) * maxFontScale
        } else {
            value
        }
    }.getOrDefault(value)
}

fun Number?.toPixelSize(
    context: Context,
    isSp: Boolean?,
    maxFontScale: Float?,
    providedFontScale: Float?
): Int? {
    if (this == null) return null
    // A provided font scale forces the sp path with clamping whatever isSp says; otherwise only
    // isSp == true uses sp, and false or null converts as dp.
    return if (providedFontScale != null) {
        clampFontSize(toFloat(), context, maxFontScale, providedFontScale).spToPx(context)
    } else {
        if (isSp == true) {
            clampFontSize(toFloat(), context, maxFontScale).spToPx(context)
        } else {
            toFloat().dpToPx(context)
        }
    }
}

fun Double?.doubleOrZero(): Double = this ?: 0.0

fun Float?.floatOrZero(): Float = this ?: 0.0f

fun Int?.intOrZero(): Int = this ?: 0

// casting from Hex String
fun String.parseHexColor(): Int {
    var f = 0
    var r = 0
    // Reads index 6 down to 1, skipping the leading '#', so the last character is the lowest
    // nibble and each step shifts the next digit 4 bits higher. For "#FF8000" the shifted digits
    // are 0, 0, 0, 0x8000, 0xF0000 and 0xF00000, which sum to 0xFF8000. Characters that are not
    // hex digits count as 15, and the string needs at least 7 characters, which toArgbColor checks
    // before calling.
    for (i in (6 downTo 1)) {
        val char = this[i]
        val i2 = when (char) {
            in '0'..'9' -> char.code - '0'.code
            in 'A'..'F' -> char.code - ('A'.code - 10)
            in 'a'..'f' -> char.code - ('a'.code - 10)
            else -> 15
        }
        f += (i2 shl r)
        r += 4
    }
    return f
}

fun ViewGroup.MarginLayoutParams.applyMargin(
    context: Context,
    margin: Rect?,
    providedFontScale: Float? = null
) {
    // A null margin leaves the params untouched. Only left and right are multiplied by the
    // provided font scale after dp conversion, so 10dp at density 2 with scale 1.5 becomes 30px
    // horizontally while top and bottom stay 20px.
    margin ?: return
    setMargins(
        if (providedFontScale != null) {
            (margin.left.dpToPx(context) * providedFontScale).toInt()
        } else {
            margin.left.dpToPx(context)
        },
        margin.top.dpToPx(context),
        if (providedFontScale != null) {
            (margin.right.dpToPx(context) * providedFontScale).toInt()
        } else {
            margin.right.dpToPx(context)
        },
        margin.bottom.dpToPx(context)
    )
}

fun View.applyPadding(context: Context, padding: Rect?) {
    // A null padding leaves the view's current padding as it is.
    padding ?: return
    setPadding(
        padding.left.dpToPx(context),
        padding.top.dpToPx(context),
        padding.right.dpToPx(context),
        padding.bottom.dpToPx(context)
    )
}

fun Float?.spToPx(context: Context): Int {
    return spToPxFloat(context).toInt()
}

fun Float?.spToPxFloat(context: Context): Float {
    // Null and negative values are handled as in dpToPxFloat, but the sp unit also follows the
    // user's font size setting.
    if (this == null || this < 0) return this ?: 0f
    val dm = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, dm)
}

fun DcoColor?.toArgbColor(): Int {
    this ?: return 0
    val colorString = value ?: return 0
    // Check #hex
    if (!colorString.startsWith("#") || colorString.length != 7) {
        return 0
    }
    val rgb = colorString.parseHexColor()
    val opacity = this.alpha ?: 1.0f
    // Alpha is a 0..1 fraction that defaults to opaque; 0.5 rounds 127.5 to 128, which goes in the
    // top byte above the 24-bit RGB.
    val alpha = (opacity * 255).roundToInt() shl 24
    return alpha or rgb
}

fun List<DcoGravity>.combineGravity(): Int? {
    // An empty list gives null rather than 0; otherwise the flags are ORed, so [TOP,
    // CENTER_HORIZONTAL] gives Gravity.TOP or Gravity.CENTER_HORIZONTAL.
    if (isEmpty()) {
        return null
    }
    var result = 0
    forEach { gravity ->
        result = result or when (gravity) {
            DcoGravity.TOP -> Gravity.TOP
            DcoGravity.LEFT -> Gravity.LEFT
            DcoGravity.BOTTOM -> Gravity.BOTTOM
            DcoGravity.RIGHT -> Gravity.RIGHT
            DcoGravity.CENTER -> Gravity.CENTER
            DcoGravity.CENTER_VERTICAL -> Gravity.CENTER_VERTICAL
            DcoGravity.CENTER_HORIZONTAL -> Gravity.CENTER_HORIZONTAL
        }
    }
    return result
}

fun Float.resolveDimension(
    context: Context,
    applyFontScale: Boolean? = false,
    maxFontScale: Float? = null,
    providedFontScale: Float? = null
): Int {
    // -1 and -2 stand for MATCH_PARENT and WRAP_CONTENT. Any other value is a size, read as sp
    // with the font scale cap when applyFontScale is true and as dp otherwise.
    return when (this) {
        -1f -> {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        -2f -> {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        else -> {
            if (applyFontScale == true) {
                clampFontSize(this, context, maxFontScale, providedFontScale).spToPx(context)
            } else {
                this.dpToPx(context)
            }
        }
    }
}

fun String.parseScaleType(): ImageView.ScaleType? {
    // Matching is exact and case-sensitive; unknown names give null.
    return when(this) {
        "MATRIX" -> ImageView.ScaleType.MATRIX
        "CENTER_CROP" -> ImageView.ScaleType.CENTER_CROP
        "FIT_END" -> ImageView.ScaleType.FIT_END
        "FIT_START" -> ImageView.ScaleType.FIT_START
        "FIT_CENTER" -> ImageView.ScaleType.FIT_CENTER
        "CENTER_INSIDE" -> ImageView.ScaleType.CENTER_INSIDE
        "CENTER" -> ImageView.ScaleType.CENTER
        "FIT_XY" -> ImageView.ScaleType.FIT_XY
        else -> null
    }
}

fun Text.buildSpannedText(
    textView: TextView,
    variables: Map<String, Any?>? = null,
    systemFontSizeDefault: Boolean,
    autoSizeOffset: Float = 0f,
    providedFontScale: Float? = null
): SpannableStringBuilder {
    val context = textView.context
    // A builder is taken from the shared class pool when one is available, otherwise created
    // fresh.
    val ssb = Singleton.classPool.acquire(null, SpannableStringBuilder::class.java)
        ?: SpannableStringBuilder()
    // fill spannable as much as maxText allows
    // use maxAllowedChars to allot for each components
    val maxAllowedChars = maxText ?: Int.MAX_VALUE
    // fill spannable as much as maxText allows
    // prefix => textItems => postfix
    var totalNumberOfCharBuilt = 0
    // apply span to content[lastValidTextRangeStart, lastValidTextRangeEnd]
    var lastValidTextRangeEnd = 0
    textItems?.run {
        // set once the ellipsis has been appended; no further items are built
        var isEllipsized = false
        val iterator = listIterator()
        // The loop stops after the item that appended the ellipsis, so nothing after it is built.
        while (iterator.hasNext() && !isEllipsized) {
            val textItem = iterator.next()
            val isTextAvailable = textItem.text.isNullOrEmpty().not() ||
                    textItem.reference.isNullOrEmpty().not()
            if (!isTextAvailable) {
                // This return leaves buildSpannedText, not just the run block: one item with
                // neither text nor reference discards everything built so far and yields an empty
                // builder.
                return SpannableStringBuilder()
            }
            // Without a variables map, references are ignored and only literal text is used.
            val text = if (variables == null) {
                textItem.text.orEmpty()
            } else {
                resolveItemText(textItem, variables)
            }
            if (text.isEmpty()) {
                // An item whose text resolves to empty is skipped without emitting the prefix, so
                // the prefix goes before the first item that has text.
                continue
            }
            var charsBuilt = 0
            // The prefix is added only while nothing has been built yet, and it is cut to maxText
            // if it alone is too long.
            if (totalNumberOfCharBuilt == 0) {
                prefix?.takeUnless { it.isEmpty() }?.run {
                    if (totalNumberOfCharBuilt + length > maxAllowedChars) {
                        charsBuilt = length - (totalNumberOfCharBuilt + length - maxAllowedChars)
                        ssb.append(substring(startIndex = 0, endIndex = charsBuilt))
                    } else {
                        ssb.append(this)
                        charsBuilt = length
                    }
                }
            }
            if (totalNumberOfCharBuilt + charsBuilt < maxAllowedChars) {
                // fill in with as much as we can fit in single object
                if (totalNumberOfCharBuilt + charsBuilt + text.length > maxAllowedChars) {
                    val partialText =
                        text.substring(startIndex = 0, endIndex = text.length -
                                (totalNumberOfCharBuilt + charsBuilt + text.length - maxAllowedChars))
                    ssb.append(partialText)
                    charsBuilt += partialText.length
                } else {
                    ssb.append(text)
                    charsBuilt += text.length
                }
                // The postfix follows only the last item and only when room remains, and it is cut
                // to the remaining count.
                if (totalNumberOfCharBuilt + charsBuilt < maxAllowedChars && !iterator.hasNext()) {
                    postfix?.let {
                        if (it.isEmpty()) null else {
                            if (totalNumberOfCharBuilt + charsBuilt + it.length > maxAllowedChars) {
                                val remainder = maxAllowedChars - (totalNumberOfCharBuilt + charsBuilt)
                                ssb.append(it.take(remainder))
                                charsBuilt += remainder
                            } else {
                                ssb.append(it)
                                charsBuilt += it.length
                            }
                        }
                    }
                }
            }
            // The check uses the full lengths of prefix, text and postfix rather than what was
            // appended. In the example above, 1 + 0 + 5 + 0 = 6 > 5, so the ellipsis is appended
            // and the result is "P1234...". The ellipsis itself is not limited by maxText.
            if (prefix.orEmpty().length + totalNumberOfCharBuilt + text.length +
                postfix.orEmpty().length > maxAllowedChars
            ) {
                ssb.append(EMPTY_POSTFIX)
                charsBuilt += EMPTY_POSTFIX.length
                isEllipsized = true
            }
            // Every span covers this item's slice, including any prefix, postfix or ellipsis
            // appended with it, so those characters take the item's style.
            if (charsBuilt > 0) {
                val lastValidTextRangeStart = totalNumberOfCharBuilt
                lastValidTextRangeEnd = totalNumberOfCharBuilt + charsBuilt
                textItem.color?.let { color ->
                    ssb.setSpan(
                        ForegroundColorSpan(color.toArgbColor()),
                        lastValidTextRangeStart, lastValidTextRangeEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                textItem.backgroundColor?.let { backgroundColor ->
                    ssb.setSpan(
                        BackgroundColorSpan(backgroundColor.toArgbColor()),
                        lastValidTextRangeStart, lastValidTextRangeEnd,
                        Spannable.SPAN_INTERMEDIATE
                    )
                }
                // The Text-level override wins over the item's setting, which wins over the caller
                // default.
                val isSp = this@buildSpannedText.overrideSystemFont ?:
                            textItem.systemFontSize ?: systemFontSizeDefault
                // A Text-level size, reduced by autoSizeOffset, takes precedence; the item's own
                // size is used only when that is null.
                val sizeInPxInt = overrideSize?.run { minus(autoSizeOffset) }
                    .toPixelSize(context, isSp, overrideMaxFontScale, providedFontScale)
                    ?: textItem.getSizeInPx(
                        context, isSp, overrideMaxFontScale, autoSizeOffset, providedFontScale
                    )
                ssb.setSpan(
                    AbsoluteSizeSpan(sizeInPxInt, false),
                    lastValidTextRangeStart,
                    lastValidTextRangeEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                if (textItem.bold == true) {
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        lastValidTextRangeStart,
                        lastValidTextRangeEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                if (textItem.strikethrough == true) {
                    ssb.setSpan(
                        StrikethroughSpan(),
                        lastValidTextRangeStart,
                        lastValidTextRangeEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Advancing the total here moves the next item's span start and keeps the prefix
                // from being added again.
                totalNumberOfCharBuilt += charsBuilt
            }
        }
    }
    return ssb
}

/**
 * Appended when the content exceeds maxText; its three characters fall inside the span range but
 * are not counted against the limit.
 */
private const val EMPTY_POSTFIX = "..."
