/*
 * Holds an image reference with its optional size, scale type, border colour, tint, alpha and
 * border styling, and compares by value across all eight fields, so that equal images match in
 * sets and as map keys.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class ImageContent(
    val value: String,
    val width: Int?,
    val height: Int?,
    val borderColor: StateColor?,
    val imageTintColor: StateColor?,
    val imageAlpha: StateAlpha?,
    val imageBorder: StateBorder?,
    val scaleType: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check matches only ImageContent; the nested state objects
        // are compared by their own equals.
        if (other !is ImageContent) return false

        if (value != other.value) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (borderColor != other.borderColor) return false
        if (imageTintColor != other.imageTintColor) return false
        if (imageAlpha != other.imageAlpha) return false
        if (imageBorder != other.imageBorder) return false
        if (scaleType != other.scaleType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, the same amount an Int of 0 adds, so width null and width 0 hash
        // alike while equals still tells them apart.
        var result = value.hashCode()
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (imageTintColor?.hashCode() ?: 0)
        result = 31 * result + (imageAlpha?.hashCode() ?: 0)
        result = 31 * result + (imageBorder?.hashCode() ?: 0)
        result = 31 * result + (scaleType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageContent(value=$value, width=$width, height=$height, borderColor=$borderColor, " +
                "imageTintColor=$imageTintColor, imageAlpha=$imageAlpha, imageBorder=$imageBorder, " +
                "scaleType=$scaleType)"
    }
}
