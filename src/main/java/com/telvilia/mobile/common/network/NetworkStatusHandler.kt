/*
 * Reports request activity to an optional listener: Busy when a request starts, and Idle once it
 * errors, gets a response or is cancelled.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError

class NetworkStatusHandler<T> : Interceptor<T>() {
    private var listener: NetworkStatusListener? = null

    override fun onStart(request: HttpRequest?) {
        listener?.onChangeStatus(NetworkStatus.Busy)
    }

    override fun onError(error: HttpNetworkError) {
        listener?.onChangeStatus(NetworkStatus.Idle)
    }

    override fun onResponse(response: Any?) {
        listener?.onChangeStatus(NetworkStatus.Idle)
    }

    override fun onCancel() {
        listener?.onChangeStatus(NetworkStatus.Idle)
    }

    /**
     * Both states are singletons, so a listener can match them exhaustively with a when over the
     * sealed class or compare them by identity.
     */
    sealed class NetworkStatus {
        object Busy : NetworkStatus()
        object Idle : NetworkStatus()
    }

    interface NetworkStatusListener {
        fun onChangeStatus(status: NetworkStatus)
    }
}
