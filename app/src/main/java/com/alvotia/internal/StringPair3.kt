package com.alvotia.internal

data class StringPair3(
    val key: String?,
    val value: String?
)
