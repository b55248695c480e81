/*
 * Adds a helper that makes bold whatever text its lambda appends to a SpannableStringBuilder, and
 * returns the builder so calls can be chained.
 */
@file:JvmName("SpecHighlightViewKt")

package com.telvilia.mobile.domain.search.widget

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

inline fun SpannableStringBuilder.bold(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val span = StyleSpan(Typeface.BOLD)
    // The start is taken before the lambda runs, so only the newly appended text is covered.
    val startIndex = length
    builderAction()
    // Inclusive-exclusive means text inserted at the span's start joins the bold run and text
    // appended after it does not; if the lambda appends nothing, the span is empty.
    setSpan(span, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
