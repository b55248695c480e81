/*
 * Takes the fetch result for a CountedResource, posts the handling onto the collector's
 * dispatcher, and then reports to the callback. On success the callback gets a DeferredValue
 * carrying the collector's name value, the status count and an adapter wrapping the status. On
 * failure the throwable is passed through unchanged.
 */
package com.alvotia.internal

internal class StatusResultCallback(
    private val collector: DeferredCollector2,
    private val callback: Callback2,
) : (Result<CountedResource?>) -> Unit {

    override fun invoke(result: Result<CountedResource?>) {
        dispatchResult(result)
    }

    private fun dispatchResult(result: Result<CountedResource?>) {
        // Handling runs on the collector's dispatcher, not on the thread that delivered the
        // result.
        collector.dispatcher.post { handleFetchResult(result, callback, collector) }
    }

    companion object {
        private fun handleFetchResult(
            result: Result<CountedResource?>,
            callback: Callback2,
            collector: DeferredCollector2,
        ) {
            val throwable = result.exceptionOrNull()
            if (throwable == null) {
                // A successful result whose status is null still reports success, with a null
                // count.
                val status = result.getOrNull()
                callback.invoke(
                    Result.success(
                        DeferredValue(
                            collector.nameValue.value,
                            status?.count,
                            ResultListenerAdapter(OptionalIntSetter(status)),
                        )
                    )
                )
                return
            }
            callback.invoke(Result.failure(throwable))
        }
    }
}
