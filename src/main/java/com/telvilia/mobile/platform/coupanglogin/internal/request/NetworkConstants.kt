/*
 * Holds the header name, the response JSON keys and the success code that the request tasks check.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

internal object NetworkConstants {
    const val AUTHORIZATION_HEADER = "Authorization"
    internal const val RESPONSE_CODE = "rCode"
    internal const val RESPONSE_MESSAGE = "rMessage"
    internal const val RESPONSE_DATA = "rData"
    internal const val SUCCESS = "RET0000"
}
