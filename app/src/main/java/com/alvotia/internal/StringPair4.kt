package com.alvotia.internal

data class StringPair4(
    val first: String?,
    val second: String?
)
