/*
 * Forwards a number to taskQueue.dispatchState after converting it with toInt, so a Double such as
 * 3.9 is truncated to 3.
 */
package com.alvotia.internal

internal class StateDispatchFunction(
    private val taskQueue: TaskQueue,
) : (Number) -> Unit {
    override fun invoke(callback: Number) {
        taskQueue.dispatchState(callback.toInt())
    }
}
