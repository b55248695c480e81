/*
 * Tracks one request's lifecycle as a Status. It becomes LOADING on start and LOADED after a
 * response, and returns to INIT on cancel or error. Status is readable from outside but is only
 * set by these callbacks, each of which runs the base handler first.
 */
package com.telvilia.mobile.common.network.Interceptor

import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError

class StatusInterceptor<T : Any?> : Interceptor<T>() {
    var status = Status.INIT
        private set

    override fun onStart(request: HttpRequest) {
        super.onStart(request)
        status = Status.LOADING
    }

    override fun onResponse(response: Any?) {
        super.onResponse(response)
        status = Status.LOADED
    }

    override fun onCancel() {
        super.onCancel()
        status = Status.INIT
    }

    override fun onError(error: HttpNetworkError) {
        super.onError(error)
        status = Status.INIT
    }
}
