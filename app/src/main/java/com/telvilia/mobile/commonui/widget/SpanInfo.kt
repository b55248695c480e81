/*
 * Holds a piece of text together with its start and end positions, and compares by value: two
 * instances are equal when text, start and end all match, and hashCode mixes the same three fields
 * with the 31 multiplier, so equal instances hash alike.
 */
package com.telvilia.mobile.commonui.widget

class SpanInfo(val text: String, val start: Int, private val end: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanInfo) return false

        if (text != other.text) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpanInfo(text=$text, start=$start, end=$end)"
    }
}
