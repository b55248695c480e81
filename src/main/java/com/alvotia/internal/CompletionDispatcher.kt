/*
 * Passes a Result<LongPair> to a callback on the provider's dispatcher, and turns a success into a
 * FieldValueEntry built with state.entry.value. A result is delivered only when state.flag exists
 * and its completed value reads false. Before the callback runs, pending is switched from true to
 * false. Results that arrive with no flag, or after completion, are dropped without any signal.
 */
package com.alvotia.internal

class CompletionDispatcher(
    val state: RemoteConfigProvider,
    val callback: (Result<FieldValueEntry>) -> Unit,
) : (Result<LongPair>) -> Unit {
    override fun invoke(result: Result<LongPair>) {
        dispatch(result)
    }

    fun dispatch(result: Result<LongPair>) {
        // The flag checks run inside the posted block, so they see the state at the time the
        // dispatcher runs it, not at the time the result arrived.
        state.dispatcher.post { dispatchResult(result, state, callback) }
    }

    companion object {
        fun dispatchResult(
            result: Result<LongPair>,
            state: RemoteConfigProvider,
            callback: (Result<FieldValueEntry>) -> Unit,
        ) {
            when (val throwable = result.exceptionOrNull()) {
                null -> {
                    result.getOrNull().let { value ->
                        // Delivered only when a flag exists and is not yet completed.
                        if (state.flag?.completed?.get() == false) {
                            state.flag?.pending?.compareAndSet(true, false)
                            callback(
                                Result.success(
                                    FieldValueEntry(
                                        state.entry.value,
                                        value as LongPair
                                    )
                                )
                            )
                        }
                    }
                }
                else -> {
                    if (state.flag?.completed?.get() == false) {
                        state.flag?.pending?.compareAndSet(true, false)
                        callback(Result.failure(throwable))
                    }
                }
            }
        }
    }
}
