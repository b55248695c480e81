package com.alvotia.internal

internal class ResultForwarder2(
    private val callback: Callback2,
    private val valueHolder: DeferredCollector,
) : Function1<List<EventRecord2>, Unit> by { events: List<EventRecord2> ->
    val value = valueHolder.lazyValue.value
    val wrapper = ListWrapper(events)
    val result = Result.success(DeferredValue(value, events, ListWrapperProvider(wrapper)))
    callback.invoke(result)
}
