package com.alvotia.internal

data class ItemGroup(
    @JvmField val items: List<Any>?,
    val label: String?,
    val key: String?,
    @JvmField val count: Int?
)
