package com.alvotia.internal

import kotlin.Result

class ResultDispatchLambda(
    private val ownerSession: ScheduledCollector,
    private val successCallback: (Any?) -> Unit,
    private val failureCallback: (Any?) -> Unit

) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        dispatchResult(result)
    }

    fun dispatchResult(output: Result<Any?>) {
        this.ownerSession.scheduler.postToAnyThread {
            handleResult(
                output,
                this.ownerSession,
                this.successCallback,
                this.failureCallback
            )
        }
    }

    companion object {
        fun handleResult(
            output: Result<Any?>,
            collector: ScheduledCollector,
            successCallback: (Any?) -> Unit,
            failureCallback: (Any?) -> Unit
        ) {
            val exception = output.exceptionOrNull()
            if (exception == null) {
                val data = output.getOrNull() as DeviceMetrics?
                val timeoutTask = collector.timeoutTask
                if (timeoutTask != null && !timeoutTask.completed.get()) {
                    collector.retryTask?.pending?.compareAndSet(true, false)
                    if (data == null) {
                        collector.timeoutTask?.pending?.compareAndSet(true, false)
                        failureCallback(Result.success(ScheduledCollector.wrapResult(null, 3)))
                        return
                    }
                    if (data.flag) {
                        collector.timeoutTask?.pending?.compareAndSet(true, false)
                        failureCallback(Result.success(ScheduledCollector.wrapResult(data, 2)))
                        return
                    }
                    if (!collector.active) {
                        collector.timeoutTask?.pending?.compareAndSet(true, false)
                        failureCallback(Result.success(ScheduledCollector.wrapResult(data, 2)))
                        return
                    }
                    collector.cachedResult = data
                    successCallback(ScheduledCollector.wrapResult(data, 2))
                    collector.sink.store(data, ResultListener(collector, failureCallback))
                    return
                }
                return
            }
            val timeoutTask2 = collector.timeoutTask
            if (timeoutTask2 != null && !timeoutTask2.completed.get()) {
                collector.timeoutTask?.pending?.compareAndSet(true, false)
                collector.retryTask?.pending?.compareAndSet(true, false)
                failureCallback(Result.failure<Any?>(exception))
            }
        }
    }
}
