package com.alvotia.internal

import org.json.JSONObject

internal class ResultDeliveryCallback(
    val `target`: com.alvotia.internal.TimedLocationRequest,
    val callback: kotlin.jvm.functions.Function1<Result<com.alvotia.internal.PayloadFilter>, kotlin.Unit>
) : kotlin.jvm.functions.Function1<Result<List<*>>, kotlin.Unit> {
    override fun invoke(result: Result<List<*>>) {
        this.onResult(result)
    }
    fun onResult(result: Result<List<*>>) {
        val r = this.`target`
        val c = this.callback
        r.executor.post(object : JsonRunnable { override fun run() {
            onResult(r, c, result)
        }})
    }
    companion object {
        // Delivers the result only while the request's timeout task is still running.
        fun onResult(request: com.alvotia.internal.TimedLocationRequest, callback: kotlin.jvm.functions.Function1<Result<com.alvotia.internal.PayloadFilter>, kotlin.Unit>, result: Result<List<*>>) {
            val t = result.exceptionOrNull()
            if (t == null) {
                @Suppress("UNCHECKED_CAST") val signals = result.getOrNull() as List<SessionConfig>
                val task = request.timeoutTask
                if (task != null && !task.completed.get()) {
                    val currentTask = request.timeoutTask
                    currentTask?.pending?.compareAndSet(true, false)
                    val errorMsg = com.alvotia.internal.TimedLocationRequest.errorMessage
                    val applyFallback = (request.config.jsonRef.get() as JSONObject).optBoolean(com.alvotia.internal.TimedLocationRequest.tagKey, true)
                    callback.invoke(Result.success(com.alvotia.internal.PayloadFilter(errorMsg, signals, applyFallback)))
                    return
                }
            } else {
                val task = request.timeoutTask
                if (task != null && !task.completed.get()) {
                    val currentTask = request.timeoutTask
                    currentTask?.pending?.compareAndSet(true, false)
                    callback.invoke(Result.failure(t))
                }
            }
        }
    }
}
