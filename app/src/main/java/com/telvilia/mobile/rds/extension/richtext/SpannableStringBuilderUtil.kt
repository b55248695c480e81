/*
 * Extension helpers that each attach one character style to the start..end range of a
 * SpannableStringBuilder: pixel size, weight, italic, strikethrough, underline or text color.
 * Every call adds a fresh span object and removes none, so styling the same range twice stacks
 * spans instead of replacing them. start and end must lie within the builder's length, because
 * setSpan rejects out-of-range bounds.
 */
@file:JvmName("SpannableStringBuilderUtil")

package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.spToPx

/**
 * size가 0보다 크면 dp 또는 sp 단위를 px로 바꿔 AbsoluteSizeSpan을 설정한다.
 */
fun SpannableStringBuilder.setAbsoluteSize(context: Context, size: Int, useDp: Boolean, start: Int, end: Int) {
    // Zero or negative sizes add no span, so the range keeps whatever size the surrounding
    // TextView gives it.
    if (size <= 0) return
    // useDp picks the unit the size is read in; either branch yields a pixel count for
    // AbsoluteSizeSpan.
    val pxSize = if (useDp) {
        dpToPxRounded(context, size)
    } else {
        spToPx(context, size)
    }
    this.setSpan(AbsoluteSizeSpan(pxSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setFontWeight(fontWeight: String?, start: Int, end: Int) {
    // Only the exact upper-case names match; null or any other value adds nothing. MEDIUM is
    // expressed through a font family, not a StyleSpan.
    when (fontWeight) {
        "MEDIUM" -> {
            this.setSpan(
                TypefaceSpan("sans-serif-medium"),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        "BOLD" -> {
            this.setSpan(
                StyleSpan(Typeface.BOLD),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        "REGULAR" -> {
            this.setSpan(
                StyleSpan(Typeface.NORMAL),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun SpannableStringBuilder.setItalic(start: Int, end: Int) {
    this.setSpan(
        StyleSpan(Typeface.ITALIC),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.setStrikethrough(start: Int, end: Int) {
    this.setSpan(
        StrikethroughSpan(),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.setUnderline(start: Int, end: Int) {
    this.setSpan(
        UnderlineSpan(),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.setTextColor(colorString: String?, start: Int, end: Int) {
    // A null color string, an empty one, or one parseColorOrNull cannot read adds no span.
    colorString?.takeIf { it.isNotEmpty() }?.parseColorOrNull()?.let { color ->
        this.setSpan(
            ForegroundColorSpan(color),
            start, end,
            Spanned.SPAN_INTERMEDIATE
        )
    }
}
