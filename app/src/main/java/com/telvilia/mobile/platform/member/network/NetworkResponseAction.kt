/*
 * Routes each reply from an RxJava stream to one of two callbacks: only the code RET0000 reaches
 * the success callback, and any other code, null included, goes to the fail callback with the
 * reply's message.
 */
package com.telvilia.mobile.platform.member.network

import io.reactivex.rxjava3.observers.DisposableObserver

internal class NetworkResponseAction<T : Any>(
    private val responseCallback: (NetworkResponse<T>) -> Unit,
    private val failCallback: (message: String?, NetworkResponse<T>?) -> Unit) :
    DisposableObserver<NetworkResponse<T>>() {

    override fun onComplete() {
    }

    override fun onNext(netWorkResponse: NetworkResponse<T>) {
        netWorkResponse
            .takeIf { it.rCode == "RET0000" }
            ?.let {
                responseCallback.invoke(it)
            }
            ?: failCallback.invoke(netWorkResponse.rMessage, netWorkResponse)
    }

    override fun onError(e: Throwable) {
        // A stream error has no reply, so the fail callback gets an empty message and null.
        failCallback("", null)
    }
}
