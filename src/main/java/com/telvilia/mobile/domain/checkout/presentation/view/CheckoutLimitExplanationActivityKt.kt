/*
 * Sets a TextView's text as one bulleted paragraph, with a caller-given gap in pixels between the
 * bullet and the text.
 */
@file:JvmName("CheckoutLimitExplanationActivityKt")

package com.telvilia.mobile.domain.checkout.presentation.view

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView

fun TextView.setBulletText(bulletIndent: Int, text: String) {
    val span = SpannableStringBuilder()
    val bulletSpan = SpannableString(text)
    // The span covers the whole string, so a single bullet is drawn at its start.
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
    bulletSpan.setSpan(BulletSpan(bulletIndent), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.append(bulletSpan)
    setText(span)
}
