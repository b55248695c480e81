/*
 * Holds an immutable pair of width and height values that compares by value, so measurements can
 * be combined and checked for equality.
 */
package com.telvilia.mobile.commonui.widget.manuallymeasurable

class ViewMeasurement(private val width: Int, private val height: Int) {
    fun getHeight(): Int {
        return height
    }

    fun getWidth(): Int {
        return width
    }

    /**
     * Takes the larger value for each dimension on its own, so 100x40 combined with 80x60 gives
     * 100x60, a size that may match neither input.
     */
    fun maxWith(other: ViewMeasurement): ViewMeasurement {
        return ViewMeasurement(
            width = Math.max(width, other.width),
            height = Math.max(height, other.height)
        )
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ViewMeasurement) return false

        if(this.width != other.width) return false
        if(this.height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewMeasurement(width=${width}, height=${height})"
    }

    companion object
}
