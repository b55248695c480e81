/*
 * Value holder for a list of items with an optional label, key and count, all exposed as plain
 * fields.
 */
package com.alvotia.internal

data class ItemGroup(
    @JvmField val items: List<Any>?,
    @JvmField val label: String?,
    @JvmField val key: String?,
    @JvmField val count: Int?
)
