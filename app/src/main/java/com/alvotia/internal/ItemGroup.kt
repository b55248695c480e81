package com.alvotia.internal

data class ItemGroup(
    val items: List<Any>?,
    val label: String?,
    val key: String?,
    val count: Int?
)
