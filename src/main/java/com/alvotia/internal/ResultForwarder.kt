/*
 * Passes each result to a callback adapter, then posts a task through a new ThreadDispatcher; that
 * task increments the event counter under the registry's primary key.
 */
package com.alvotia.internal

class ResultForwarder(val callback: CallbackResultAdapter) : Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) = forwardResult(result)

    fun forwardResult(result: Result<Any?>) {
        callback.invoke(result)
        (ThreadDispatcher(DefaultInstance2.INSTANCE, true))
                .post(::scheduleNext)
    }

    companion object {
        @JvmStatic
        fun scheduleNext() {
            EventCounter.INSTANCE.increment(CallbackRegistry.primaryKey)
        }
    }
}
