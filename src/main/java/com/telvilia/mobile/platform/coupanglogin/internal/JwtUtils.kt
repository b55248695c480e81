/*
 * Splits a JWT string on dots into exactly three parts and Base64-decodes the first two. It reads
 * those as UTF-8 JSON into JwtHeader and JwtPayload and keeps the third part as the raw signature
 * string. Any decode or JSON failure is rethrown as AccessTokenIsNotJwt with a message naming the
 * failing step, so callers only see the two token error types. The signature is stored but neither
 * decoded nor checked.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import com.telvilia.mobile.platform.coupanglogin.CoupangLoginTokenError
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

@Throws(CoupangLoginTokenError.AccessTokenIsEmpty::class, CoupangLoginTokenError.AccessTokenIsNotJwt::class)
internal fun parseJwt(jwtString: String?): Jwt {
    // Both null and "" raise AccessTokenIsEmpty before any splitting happens.
    if (jwtString.isNullOrEmpty()) throw CoupangLoginTokenError.AccessTokenIsEmpty
    val jwtParts = jwtString.split(".")
    // "a.b" gives 2 parts and "a.b.c.d" gives 4, so both are rejected; "a..c" gives 3 parts and
    // passes this check with an empty middle.
    if (jwtParts.size != 3) throw CoupangLoginTokenError.AccessTokenIsNotJwt("No three parts")

    val headerPartString = jwtParts[0]
    val header = parseHeader(headerPartString)
    val payloadPartString = jwtParts[1]
    val payload = parsePayload(payloadPartString)
    val signature = jwtParts[2]

    return Jwt(header = header, payload = payload, signature = signature)
}

@Throws(CoupangLoginTokenError.AccessTokenIsNotJwt::class)
@Suppress("SameParameterValue")
private fun parseHeader(headerPartString: String): JwtHeader {
    // Catching Throwable maps the IllegalArgumentException that Android Base64 raises on bad
    // input, or any other failure, to the token error.
    val headerPartBytes = try {
        android.util.Base64.decode(headerPartString, android.util.Base64.DEFAULT)
    } catch (unused: Throwable) {
        throw CoupangLoginTokenError.AccessTokenIsNotJwt("Failed to Base64 decode header part")
    }
    val jwtHeaderString = String(headerPartBytes, Charsets.UTF_8)

    return try {
        parseHeaderJson(jwtHeaderString)
    } catch (unused: Throwable) {
        throw CoupangLoginTokenError.AccessTokenIsNotJwt("Failed to parse header json")
    }
}

@Throws(JSONException::class)
private fun parseHeaderJson(jwtHeaderString: String): JwtHeader {
    // JSONObject throws JSONException if the decoded text is not a JSON object; all three fields
    // are optional.
    val jwtHeader = JSONObject(jwtHeaderString)
    val typ = JsonUtils.optStringOrNull(jwtHeader, "typ")
    val alg = JsonUtils.optStringOrNull(jwtHeader, "alg")
    val kid = JsonUtils.optStringOrNull(jwtHeader, "kid")
    return JwtHeader(typ = typ, alg = alg, kid = kid)
}

@Throws(CoupangLoginTokenError.AccessTokenIsNotJwt::class)
@Suppress("SameParameterValue")
private fun parsePayload(payloadPartString: String): JwtPayload {
    val payloadPartBytes = try {
        android.util.Base64.decode(payloadPartString, android.util.Base64.DEFAULT)
    } catch (unused: Throwable) {
        throw CoupangLoginTokenError.AccessTokenIsNotJwt("Failed to Base64 decode payload part")
    }
    val jwtPayloadString = String(payloadPartBytes, Charsets.UTF_8)

    return try {
        parsePayloadJson(jwtPayloadString)
    } catch (unused: Throwable) {
        throw CoupangLoginTokenError.AccessTokenIsNotJwt("Failed to parse payload json")
    }
}

@Throws(JSONException::class)
private fun parsePayloadJson(jwtPayloadString: String): JwtPayload {
    val jwtPayload = JSONObject(jwtPayloadString)

    val iss = JsonUtils.optStringOrNull(jwtPayload, "iss")
    val sub = JsonUtils.optStringOrNull(jwtPayload, "sub")
    // When present, exp, nbf and iat must be readable as longs, or getLong throws and parsePayload
    // reports a payload parse failure.
    val exp = JsonUtils.optLong(jwtPayload, "exp")
    val nbf = JsonUtils.optLong(jwtPayload, "nbf")
    val iat = JsonUtils.optLong(jwtPayload, "iat")
    val jti = JsonUtils.optStringOrNull(jwtPayload, "jti")
    // ext is read as text and re-parsed by parseJsonMap, so ext text that is not a JSON object
    // leaves ext null, with the error logged, instead of failing the whole token.
    val ext = JsonUtils.parseJsonMap(JsonUtils.optStringOrNull(jwtPayload, "ext"))

    return JwtPayload(
        iss = iss,
        sub = sub,
        exp = exp,
        nbf = nbf,
        iat = iat,
        jti = jti,
        ext = ext,
    )
}
