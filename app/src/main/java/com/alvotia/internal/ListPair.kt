package com.alvotia.internal

internal data class ListPair(
    val items: List<Any?>,
    val extras: List<Any?>
) {
    constructor() : this(emptyList(), emptyList())
}
