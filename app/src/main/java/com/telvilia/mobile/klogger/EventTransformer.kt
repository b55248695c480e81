/*
 * Serializes session events to JSON text. An empty list is refused up front because the serializer
 * reads list[0].
 */
package com.telvilia.mobile.klogger

internal class EventTransformer : Transformer<SessionEvent> {
    @Throws(TransformerException::class)
    override fun transform(events: List<SessionEvent>): String {
        if (events.isEmpty()) {
            throw TransformerException("Event list is empty")
        }
        return events.transform();
    }
}
