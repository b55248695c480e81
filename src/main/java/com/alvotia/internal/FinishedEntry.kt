/*
 * Holds a record of nine optional fields and tells whether any of them carries data.
 */
package com.alvotia.internal

internal data class FinishedEntry(
    val label: String?,
    val count: Int?,
    val enabled: Boolean?,
    val timestamp: Long?,
    val token: String?,
    val source: String?,
    val location: TaggedEnum?,
    val entries: List<Any?>?,
    val extras: NamedEntity?
) {
    /**
     * Strings count only when non-empty, while every other field counts when non-null, so an empty
     * token or an empty entries list still returns true.
     */
    fun hasAnyData() = !label.isNullOrEmpty()
            || !source.isNullOrEmpty()
            || timestamp != null
            || count != null
            || enabled != null
            || token != null
            || location != null
            || entries != null
            || extras != null
}
