/*
 * Describes a color swatch by its color value, an optional width and height, and an optional
 * per-state border color; equality and hashing cover all four fields.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class ColorContent(val value: String, val width: Int?, val height: Int?, val borderColor: StateColor?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorContent) return false
        if (value != other.value) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (borderColor != other.borderColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Each null field adds 0 to the hash, so instances with the same fields missing still hash
        // alike.
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ColorContent(value=$value, width=$width, height=$height, borderColor=$borderColor)"
    }

}
