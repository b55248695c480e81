/*
 * Turns RxJava events for a NetworkResponse into two callbacks.
 */
package com.telvilia.mobile.platform.featureflag.network

import io.reactivex.rxjava3.observers.DisposableObserver

class NetworkResponseAction<T>(
    private val responseCallback: (NetworkResponse<T>) -> Unit,
    private val failCallback: (msg: String?, response: NetworkResponse<T>?) -> Unit
) : DisposableObserver<NetworkResponse<T>>() {

    override fun onNext(response: NetworkResponse<T>) {
        (response.takeIf { it.rCode == NetworkConstants.SUCCESS })?.apply {
            responseCallback.invoke(this)
        } ?: run {
            failCallback.invoke(response.rMessage, response)
        }
    }

    override fun onError(e: Throwable) {
        // Stream errors carry no response, so failCallback gets the throwable's text and null.
        failCallback.invoke(e.toString(), null)
    }

    override fun onComplete() {
    }
}
