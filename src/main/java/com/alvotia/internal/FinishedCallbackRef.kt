package com.alvotia.internal

internal class FinishedCallbackRef(
    private val receiver: Dispatcher,
) : Function1<Result<String?>, Unit> by { result: Result<String?> ->
    Dispatcher.onResult(receiver, result)
}
