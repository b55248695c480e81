/*
 * Pairs a name with a list of entries that may be null, which is distinct from an empty list.
 */
package com.alvotia.internal

internal data class NameListPair(val name: String, val entries: List<String>?)
