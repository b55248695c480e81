package com.alvotia.internal

data class StringListRecord(
    val title: String?,
    val names: List<*>?,
    val groups: List<*>?,
    val keys: List<*>?
)
