/*
 * Bundles an optional list and an optional insertion-ordered map, both null unless given.
 */
package com.alvotia.internal

data class ListMapBundle(
    val items: java.util.ArrayList<*>? = null,
    val entryMap: java.util.LinkedHashMap<*, *>? = null
)
