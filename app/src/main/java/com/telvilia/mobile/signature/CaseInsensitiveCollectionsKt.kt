package com.telvilia.mobile.signature

fun <V> Map<String, V>.toCaseInsensitiveMap(): Map<String, V> {
    // Keys that differ only by case collapse into one entry, and the later entry wins.
    val lowercased = mapKeys { it.key.lowercase() }
    // Read-only view whose lookups lowercase the key as well, so they ignore case
    return object : Map<String, V> by lowercased {
        override fun containsKey(key: String): Boolean = lowercased.containsKey(key.lowercase())

        override fun get(key: String): V? = lowercased[key.lowercase()]
    }
}
