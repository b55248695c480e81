package com.alvotia

/** Receives the result of an SDK request; CallbackResultAdapter hands it on. */
fun interface Callback<T> {
    fun onCompleted(result: T)
}
