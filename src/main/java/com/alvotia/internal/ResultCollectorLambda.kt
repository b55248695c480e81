package com.alvotia.internal

import kotlin.Result
import kotlin.jvm.internal.Ref

class ResultCollectorLambda(
    private val dispatcher: ThreadDispatcher,
    private val processor: DeferredAction,
    private val items: ArrayList<LabeledValue>,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val callback: (Result<Any?>) -> Unit

) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        dispatchResult(result)
    }

    fun dispatchResult(result: Result<Any?>) {
        this.dispatcher.post {
            handleFetchResult(
                this.processor,
                result,
                this.items,
                this.resultRef,
                this.callback
            )
        }
    }

    companion object {
        fun handleFetchResult(
            processor: DeferredAction,
            output: Result<Any?>,
            items: List<LabeledValue>,
            resultRef: Ref.ObjectRef<Any?>,
            callback: (Result<Any?>) -> Unit
        ) {
            processor.pendingFlag = false
            val exception = output.exceptionOrNull()
            if (exception != null) {
                var value = resultRef.element
                if (value == null) {
                    callback(Result.failure<Any?>(exception))
                } else {
                    value = resultRef.element
                    callback(Result.success(value))
                }
            } else {
                val pid = output.getOrNull() as Pid?
                if (processor.state.shouldRun(items) || resultRef.element != null) {
                    resultRef.element = processor.state.buildResult(pid, items)
                    callback(Result.success(resultRef.element))
                } else {
                    callback(
                        Result.failure<Any?>(
                            NoNewDataException(
                                processor.handler.name
                            )
                        )
                    )
                }
            }
        }
    }
}
