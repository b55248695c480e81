/*
 * Maps a text value to a vertical alignment for spans. "BASELINE" gives BASE_LINE, while "CENTER",
 * null and every other string give CENTER_VERTICAL. parse is a static entry point that calls
 * fromText.
 */
package com.telvilia.mobile.rds.extension.richtext.span

enum class SpanAlignment(val text: String) {
    BASE_LINE(text = "BASELINE"),
    CENTER_VERTICAL(text = "CENTER");

    companion object {

        @JvmStatic
        fun parse(text: String?): SpanAlignment {
            return fromText(text)
        }

        fun fromText(text: String?): SpanAlignment = when (text) {
            BASE_LINE.text -> BASE_LINE
            CENTER_VERTICAL.text -> CENTER_VERTICAL
            else -> CENTER_VERTICAL
        }
    }
}
