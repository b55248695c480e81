/*
 * Typed token-check failures: singletons cover the nonce and empty-token cases, and the non-JWT
 * case carries a message.
 */
package com.telvilia.mobile.platform.coupanglogin

sealed class CoupangLoginTokenError : Exception() {
    object NonceIsEmpty : CoupangLoginTokenError()
    object NonceIsNull : CoupangLoginTokenError()
    object AccessTokenIsEmpty : CoupangLoginTokenError()
    data class AccessTokenIsNotJwt(val msg : String) : CoupangLoginTokenError()


}
