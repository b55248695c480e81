package com.alvotia.internal

/**
 * Function reference binding to [Dispatcher.onFinished].
 *
 * Invoking this reference calls `receiver.onFinished(result)`.
 *
 * @property receiver The [Dispatcher] instance whose `onFinished()` is called.
 */
internal class ResultFinishedReference(
    private val receiver: Dispatcher
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        receiver.onFinished(result)
    }
}
