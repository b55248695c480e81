package com.alvotia.internal

/**
 * The entries collected in the current session of a [Dispatcher], keyed by pid name. A later entry
 * for the same name replaces the earlier one.
 */
internal class EventCache {
    val map = LinkedHashMap<String, PidSessionEntry>()
}
