package com.alvotia.internal

data class UriPartsRecord(
    val host: String?,
    val path: String?,
    val query: String?
)
