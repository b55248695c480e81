/*
 * Holds two optional booleans and compares them by value. BooleanPairToJsonMapper writes only the
 * flags that are set.
 */
package com.alvotia.internal

internal class OptionalBooleanPair(val primary: Boolean?, val secondary: Boolean?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalBooleanPair) return false
        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        return true
    }

    override fun hashCode(): Int {
        // A null flag counts as 0 in the hash, so the pair (null, null) hashes to 0.
        var result = primary?.hashCode() ?: 0
        result = 31 * result + (secondary?.hashCode() ?: 0)
        return result
    }
}
