package com.alvotia.internal

/**
 * Function reference binding to [Dispatcher.onResult].
 *
 * Invoking this reference calls `Dispatcher.onResult(receiver, result)`.
 *
 * @property receiver The [Dispatcher] instance whose `onResult` is called.
 */
internal class ResultFinishedReference(
    private val receiver: Dispatcher
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        Dispatcher.onResult(receiver, result)
    }
}
