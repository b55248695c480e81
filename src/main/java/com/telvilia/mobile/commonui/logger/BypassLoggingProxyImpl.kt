/*
 * Forwards each manual bypass log request to the constructor-supplied function.
 */
package com.telvilia.mobile.commonui.logger

class BypassLoggingProxyImpl(
    private val logByPass: (Any?) -> Unit
) : BypassLoggingProxy {
    override fun logByPassManually(urlParams: Any?) = logByPass.invoke(urlParams)
}
