/*
 * Holds a parsed JWT as header, payload and raw signature, and exposes only the custom claims kept
 * in the payload's ext map; parsing is done by parseJwt.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import com.telvilia.mobile.platform.coupanglogin.CoupangLoginTokenError

data class Jwt internal constructor(
    private val header: JwtHeader,
    private val payload: JwtPayload,
    private val signature: String,
) {
    fun getClaim(key: String): Any? {
        // Returns null when the payload had no ext map or lacks the key; values are the maps,
        // lists and scalars built by JsonUtils.toMap.
        return payload.ext?.get(key)
    }

    companion object {
        /**
         * Parses a JWT string into its header, payload and signature.
         */
        @Throws(CoupangLoginTokenError.AccessTokenIsEmpty::class, CoupangLoginTokenError.AccessTokenIsNotJwt::class)
        fun parse(jwtString: String?): Jwt {
            return parseJwt(jwtString)
        }
    }
}
