/*
 * Immutable holder for a nullable list whose elements may also be null; equality and hashing
 * follow the list.
 */
package com.alvotia.internal

data class ListHolder(
    val items: List<Any?>?,
)
