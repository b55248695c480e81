package com.alvotia.internal

internal data class OptionalTriple(
    val first: String?,
    val second: String?,
    val third: Boolean?
)
