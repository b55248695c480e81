/*
 * Rewrites request headers for authenticated calls. The "coupang-app" header is treated as a
 * pipe-separated field list whose fixed positions receive token values, and Authorization and
 * token-binding headers are added when their values are non-empty.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.member.authbridge.OAuthBridge

/**
 * Returns a new map holding only the "coupang-app" entry, or an empty map when that header is
 * absent.
 */
fun filterAppHeaders(header: Map<String, String>) =
        mutableMapOf<String, String>().apply {
            header.filter { it.key == "coupang-app" }
                    .forEach { (k, v) -> put(k, v) }
        }

fun applyAuthHeaders(
        header: Map<String, String>,
        authorizationToken: String,
        accessToken: String,
        accessTokenSecret: String,
        updateToken: String,
        sessionKey: String,
        memberSrl: String,
        nonce: String
): Map<String, String> {
    // The coupang-app header is a '|'-separated field list; the auth values sit at fixed positions.
    val coupangAppHeader = header["coupang-app"] ?: ""
    // The header needs at least 23 fields; a missing header splits into a single empty field, so
    // the index assignments below would throw IndexOutOfBoundsException.
    val coupangAppValues = coupangAppHeader.split("|").toMutableList()
    // In token-only mode, positions 18 and 19 keep their incoming values.
    if (!OAuthBridge.isTokenOnlyMode()) {
        coupangAppValues[19] = updateToken
        coupangAppValues[18] = sessionKey
    }
    coupangAppValues[22] = accessTokenSecret
    coupangAppValues[4] = accessToken
    coupangAppValues[15] = memberSrl

    // Works on a copy, so the input map is unchanged; an empty authorization token or nonce leaves
    // any existing header of that name as it was.
    return header.toMutableMap().apply {
        put("coupang-app", coupangAppValues.joinToString("|"))
        if (authorizationToken.isNotEmpty()) {
            put("Authorization", "Bearer $authorizationToken")
        }
        if (nonce.isNotEmpty()) {
            put("x-coupang-sec-token-binding", nonce)
        }
    }
}
