/*
 * Lists the SSO failure causes as a closed set, each with a fixed error code; only Error carries
 * details, and every Error instance reports ERR06.
 */
package com.telvilia.mobile.auth.logger

sealed class FailReason private constructor(val errorCode: String) {
    data object UserCancelInLogin : FailReason("ERR01")
    data object UserCancelInTerms : FailReason("ERR02")
    data object InvalidAccountType : FailReason("ERR03")
    data object InvalidRequestArgument : FailReason("ERR04")
    data object ResponseError : FailReason("ERR05")
    data class Error(private val message: String?, val code: String? = null, val apiMessage: String? = null) : FailReason("ERR06")
}
