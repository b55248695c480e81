/*
 * Numeric helpers for DcoCondition: both values must be Numbers, and compareNumbers compares them
 * as doubles.
 */
package com.telvilia.mobile.ads.dco.core.processor

internal fun Any?.isNumericPair(other: Any?): Boolean {
    return areBothNumbers(this, other)
}

internal fun Any.compareValues(other: Any?): Int {
    return compareNumbers(this, other)
}

private fun compareNumbers(a: Any?, b: Any?): Int {
    if (a is Number && b is Number) {
        return a.toDouble().compareTo(b.toDouble())
    }
    // Non-numeric pairs compare as 0, meaning equal.
    return 0
}

private fun areBothNumbers(a: Any?, b: Any?): Boolean {
    return a is Number && b is Number
}
