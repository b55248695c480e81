/*
 * Key made of a width, a height and two optional strings. Equality compares all four fields, and
 * the hash agrees with it.
 */
package com.alvotia.internal

class SizedKey(
    val width: Int,
    val height: Int,
    val label: String?,
    val category: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizedKey) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (label != other.label) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, and null strings add 0. Width 2 and height 3 with
        // both strings null give 2, then 65, then 2015, then 62465.
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

}
