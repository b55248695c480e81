/*
 * Groups nullable items, label, token and headers into one value-compared data class.
 */
package com.alvotia.internal

/**
 * equals and hashCode read the mutable collections' contents, so changing them after hashing
 * changes the result.
 */
internal data class RequestBundle(
    val items: ArrayList<Any?>?,
    val label: String?,
    val token: String?,
    val headers: LinkedHashMap<Any?, Any?>?
)
