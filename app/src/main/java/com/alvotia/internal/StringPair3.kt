package com.alvotia.internal

internal data class StringPair3(
    val key: String?,
    val value: String?
)
