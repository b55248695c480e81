package com.telvilia.mobile.network.kotlin

import com.telvilia.mobile.network.core.callback.HttpResponseCallback

open class NetworkStateCallback<T> : HttpResponseCallback<T>() {
    /**
     * Empty default lets subclasses override only the callbacks they need.
     */
    override fun onSuccess(data: T) {}
}
