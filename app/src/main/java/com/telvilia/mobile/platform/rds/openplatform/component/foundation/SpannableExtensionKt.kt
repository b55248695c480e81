/*
 * Joins spannables into one builder so that edits to a source reach the TextWatcher spans of the
 * joined text, and runs a callback when TextWatchable spans of a text change. join is joinInto
 * with a fresh builder and a space separator by default.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.span.TextWatchable

internal fun Iterable<Spannable>.joinInto(
    buffer: SpannableStringBuilder, separator: CharSequence
): Spannable {
    val iterator = this.iterator()
    // This one watcher is shared by all sources. On any change it tells every other TextWatcher
    // span in buffer that the whole text changed (start 0, before 0, count = buffer length). It
    // has to skip itself because append copies a Spanned source's spans, so this watcher lands in
    // buffer too.
    val watcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            buffer
                .getSpans(0, buffer.length, TextWatcher::class.java)
                .toList()
                .filter { it != this }
                .forEach { it.onTextChanged(buffer, 0, 0, buffer.length) }
        }
    }
    while (iterator.hasNext()) {
        val spannable = iterator.next()
        spannable.removeSpan(watcher)
        // INCLUSIVE_INCLUSIVE keeps the span covering the whole source when text is inserted at
        // either end.
        spannable.setSpan(watcher, 0, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        buffer.append(spannable)
        if (iterator.hasNext()) {
            buffer.append(separator)
        }
    }
    return buffer
}

fun Iterable<Spannable>.join(
    separator: CharSequence = " "
): Spannable {
    return joinInto(SpannableStringBuilder(), separator)
}


/**
 * Does nothing for null or non-Spanned text. Each call adds one more watcher to every
 * TextWatchable span's watchers, so calling it twice runs block twice per change.
 */
internal fun CharSequence?.watch(block: () -> Unit) {
    if (this is Spanned) {
        this.getSpans(0, this.length, TextWatchable::class.java)?.forEach { span ->
            span.watchers.add(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    block()
                }
            })
        }
    }
}
