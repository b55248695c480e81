/*
 * Appends text to a builder as one span run styled with a resource color and a typeface style.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import com.telvilia.mobile.rds.parts.util.getColorSafely

fun SpannableStringBuilder.appendColoredText(
    context: Context,
    text: CharSequence,
    @ColorRes colorResId: Int,
    textStyle: Int
): SpannableStringBuilder {
    val span = SpannableString(text)
    span.setSpan(
        ForegroundColorSpan(context.getColorSafely(colorResId)),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Both spans cover the whole text and are exclusive at each end, so text appended later does
    // not inherit the color or style.
    span.setSpan(StyleSpan(textStyle), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return append(span)
}
