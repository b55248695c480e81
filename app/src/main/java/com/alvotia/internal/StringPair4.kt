package com.alvotia.internal

internal data class StringPair4(
    val first: String?,
    val second: String?
)
