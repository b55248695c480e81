package com.alvotia.internal

internal class NamePair2(
    val first: String?,
    val second: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamePair2) return false
        return first == other.first &&
            second == other.second
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
