package com.alvotia.internal

object EventMapper2 : (EventRecord) -> Any {
    override fun invoke(entity: EventRecord): Any = RequestJsonWriter.toJson(entity)
}
