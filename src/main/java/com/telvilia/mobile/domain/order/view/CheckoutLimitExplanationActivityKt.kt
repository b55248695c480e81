/*
 * Adds a TextView extension that shows a string as bulleted text.
 */
package com.telvilia.mobile.domain.order.view

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.widget.TextView

fun TextView.setBulletText(offset: Int, text: String) {
    val builder = SpannableStringBuilder().apply {
        val spanString = SpannableString(text)
        // The span covers the whole string, so every paragraph in it gets a bullet, with offset
        // pixels of gap before the text.
        spanString.setSpan(
            BulletSpan(offset),
            0, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        append(spanString)
    }
    this.text = builder
}
