package com.alvotia.internal

/**
 * A list of items with an optional label.
 */
internal data class NamedList2(
    @JvmField val items: List<Any?>? = null,
    @JvmField val label: String? = null
) {
    constructor(label: String?, items: ArrayList<Any?>?) : this(items, label)
}
