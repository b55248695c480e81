/*
 * Holds autocomplete attribute events and joins a list of them into one bracketed, comma-separated
 * string of either their types or their ids.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO

data class AutoCompleteAttributeEvent(
    val eventType: String,
    val eventId: String,
    val impression: LoggingVO?
)

fun List<AutoCompleteAttributeEvent>.joinEventIds(): String? = joinEvents(eventType = false)
fun List<AutoCompleteAttributeEvent>.joinEventTypes(): String? = joinEvents(eventType = true)

/**
 * An empty list gives null, not "[]". Otherwise, ids a and b give "[a,b]". A true flag picks
 * eventType and false picks eventId.
 */
private fun List<AutoCompleteAttributeEvent>.joinEvents(eventType: Boolean): String? {
    return if (isEmpty()) null else joinToString(separator = ",", prefix = "[", postfix = "]") { if (eventType) it.eventType else it.eventId }
}
