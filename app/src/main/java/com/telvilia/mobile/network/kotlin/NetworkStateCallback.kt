/*
 * Converts HttpResponseCallback's nullable response to T without a runtime check, so a null
 * response reaches onSuccess unchanged.
 */
package com.telvilia.mobile.network.kotlin

import com.telvilia.mobile.network.core.callback.HttpResponseCallback

open class NetworkStateCallback<T> : HttpResponseCallback<T>() {
    /**
     * Does nothing by default; subclasses override it to handle the data.
     */
    open fun onSuccess(data: T) {}

    // The response reaches subclasses through onSuccess.
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: T?) = onSuccess(response as T)
}
