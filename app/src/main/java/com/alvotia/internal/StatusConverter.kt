package com.alvotia.internal

/** Maps a stored or reported state number to its CountedResource (NoRetryPolicy 0, StateOne 1, PairIndex 2). */
internal object StatusConverter {
    @JvmStatic
    fun fromInt(value: Int): CountedResource? = DefaultProviderListSupplier().firstOrNull { it.count == value }
}
