/*
 * Holds two nullable strings and a nullable Boolean, compared by value as a data class.
 */
package com.alvotia.internal

internal data class OptionalTriple(
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val third: Boolean?
)
