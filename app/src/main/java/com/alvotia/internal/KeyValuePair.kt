package com.alvotia.internal

internal data class KeyValuePair(
    val first: String? = null,
    val second: String? = null,
)
