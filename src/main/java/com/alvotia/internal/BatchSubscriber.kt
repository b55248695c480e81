/*
 * Receives Pid updates and hands the work to a ThreadDispatcher. On that thread it asks the
 * resolver's state whether the shared items call for a result. When they do, it builds the result,
 * stores it in a Ref shared with the caller and passes it to the callback. When they don't,
 * nothing is stored and the callback is not called.
 */
package com.alvotia.internal

import kotlin.jvm.internal.Ref

class BatchSubscriber(
    private val executor: ThreadDispatcher,
    private val resolver: DeferredAction,
    private val items: ArrayList<LabeledValue>,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val callback: (Any?) -> Unit
): (Pid) -> Unit {

    override fun invoke(updated: Pid) {
        dispatch(updated)
    }

    fun dispatch(updated: Pid) {
        // The check and the build run later on the executor, so they see the items list as it is
        // at that moment, not as it was when the update arrived.
        executor.post {
            BatchSubscriber.resolveAndNotify(
                resolver,
                items,
                resultRef,
                updated,
                callback
            )
        }
    }

    companion object {
        fun resolveAndNotify(
            resolver: DeferredAction,
            items: List<LabeledValue>,
            resultRef: Ref.ObjectRef<Any?>,
            current: Pid,
            callback: (Any?) -> Unit
        ) {
            // resolver.state is read again for buildResult, so both calls use whatever state holds
            // at each read.
            if (resolver.state.shouldRun(items)) {
                // Writing through the ObjectRef makes the newest result visible to any other code
                // holding the same ref. An earlier value stays in place when shouldRun is false.
                resultRef.element = resolver.state.buildResult(current, items)
                callback(
                    resultRef.element
                )
            }
        }
    }
}
