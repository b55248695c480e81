/*
 * Takes the text after the first space when the scheme starts with Bearer, ignoring case: "bearer
 * abc" gives "abc"; no space gives null.
 */
@file:JvmName("BearerAuthorizationTokenExtractorKt")

package com.telvilia.mobile.platform.member.authbridge

fun extractBearerToken(headerValue: String): String? {
    val scheme = headerValue.substringBefore(' ', "")
    val token = headerValue.substringAfter(' ', "")
    return if (scheme.startsWith("Bearer", ignoreCase = true) && token.isNotBlank()) token else null
}
