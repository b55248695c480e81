/*
 * Holds two nullable Booleans; either one may be null on its own.
 */
package com.alvotia.internal

data class BooleanPair2(
    val first: Boolean?,
    val second: Boolean?,
)
