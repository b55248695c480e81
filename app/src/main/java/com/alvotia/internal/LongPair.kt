package com.alvotia.internal

/**
 * LongPair : A pair of nullable Long values.
 */
data class LongPair(
    val first: Long?,
    val second: Long?
)
