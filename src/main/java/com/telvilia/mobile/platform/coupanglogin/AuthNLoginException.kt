/*
 * Signals a failed authorization-code request, keeping its nullable result code and message.
 */
package com.telvilia.mobile.platform.coupanglogin

class AuthNLoginException(val rCode : String?, val rMessage : String?) : Exception("get authorization code failed, due to $rCode, $rMessage")
