package com.alvotia.internal

internal data class ListPair(
    @JvmField val items: List<Any?>,
    @JvmField val extras: List<Any?>
) {
    constructor() : this(emptyList(), emptyList())
}
