package com.alvotia.internal

import com.alvotia.Callback

class CallbackResultAdapter(private val callback: Callback<Any?>) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        callback.onCompleted(result.getOrNull())
    }
}
