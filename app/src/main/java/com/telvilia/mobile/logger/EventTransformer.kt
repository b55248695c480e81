package com.telvilia.mobile.logger

class EventTransformer : Transformer<SessionEvent> {
    @Throws(TransformerException::class)
    override fun transform(events: MutableList<SessionEvent>): String {
        // An empty list throws rather than yielding an empty string, so callers must not pass an
        // empty batch.
        if (events.isEmpty()) {
            throw TransformerException("Event list is empty")
        }
        return events.transform()
    }
}
