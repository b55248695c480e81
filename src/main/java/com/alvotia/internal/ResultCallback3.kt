/*
 * Wraps a result callback so that each result is handled later on owner.scheduler rather than on
 * the calling thread. On success, the callback receives an IoHolder that pairs the owner's lazily
 * held name with the TimedKey. On failure, the callback receives the original exception. Before
 * either is forwarded, the timeout task's pending flag is switched from true to false.
 */
package com.alvotia.internal

internal class ResultCallback3(val owner: TimeoutScheduler, val callback: Function1<Result<Any?>, Unit>) : Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) {
        onResult(result) }

    fun onResult(result: Result<Any?>) {
        owner.scheduler.post { deliverResult(result, owner, callback) }
    }
    companion object {
        // Forwards the result only while the timeout task exists and has not completed yet.
        fun deliverResult(result: Result<Any?>, owner: TimeoutScheduler, callback: Function1<Result<Any?>, Unit>) {
            val exception: Throwable? = result.exceptionOrNull()
            if (exception == null) {
                // The cast throws ClassCastException if a success holds anything other than a
                // TimedKey or null.
                val value: TimedKey? = result.getOrNull() as TimedKey?
                val task = owner.timeoutTask
                if (task != null && !task.completed.get()) {
                    owner.timeoutTask?.pending?.compareAndSet(true, false)
                    // The name is cast to String, so a name of any other type throws at this
                    // point.
                    callback.invoke(Result.success(IoHolder(owner.nameLazy.value as String, value)))
                    return
                }
            } else {
                val task = owner.timeoutTask
                if (task != null && !task.completed.get()) {
                    owner.timeoutTask?.pending?.compareAndSet(true, false)
                    callback.invoke(Result.failure(exception))
                }
            }
        }
    }
}
