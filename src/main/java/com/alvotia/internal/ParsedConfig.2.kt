package com.alvotia.internal

data class ParsedConfig(
    val items: ArrayList<Any?>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean,
)
