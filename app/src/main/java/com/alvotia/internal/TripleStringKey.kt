package com.alvotia.internal

data class TripleStringKey(
    val keyName: String?,
    val valueText: String?,
    val extraText: String?
)
