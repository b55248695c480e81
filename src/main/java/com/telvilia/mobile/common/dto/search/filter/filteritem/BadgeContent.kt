/*
 * Holds a badge value, size and color as a value object whose equality and hash cover all three
 * fields, so two instances built from the same data compare equal.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class BadgeContent(val value: String, val size: Int, val color: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeContent) return false
        if (value != other.value) return false
        if (size != other.size) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Size is an Int, so it enters the hash directly without a hashCode call.
        result = 31 * result + size
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "BadgeContent(value=$value, size=$size, color=$color)"
    }
}
