package com.alvotia.internal

/**
 * LongPair : A pair of nullable Long values.
 */
data class LongPair(
    @JvmField val first: Long?,
    @JvmField val second: Long?
)
