/*
 * Pairs a non-null text value with an optional per-state colour; two instances are equal only when
 * both the text and the StateColor match, and a null colour adds 0 to the hash.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class TextContent(
    val value: String,
    val textColor: StateColor?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextContent) return false

        if (value != other.value) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextContent(value=$value, textColor=$textColor)"
    }
}
