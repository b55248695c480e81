/*
 * String helpers that read, add or replace query parameters by splitting plain text on '?' and
 * '&', without any URL encoding or decoding.
 */
package com.telvilia.mobile.domain.plp.common.util

/**
 * An existing parameter is kept unless overrideIfExists is set. Otherwise the pair is appended
 * with the right separator: "a?" gives "a?x=1", "a?b=2" gives "a?b=2&x=1", and "a" gives "a?x=1".
 */
fun String.setQueryParam(paramName: String, paramValue: String, overrideIfExists: Boolean = false): String {
    return when {
        this.hasQueryParam(paramName) -> {
            if (overrideIfExists) {
                this.replaceQueryParam(paramName, paramValue)
            } else {
                this
            }
        }
        this.isNotEmpty() && (this.last() == '?' || this.last() == '&') -> {
            "$this$paramName=$paramValue"
        }
        this.contains("?") -> {
            "$this&$paramName=$paramValue"
        }
        else -> {
            "$this?$paramName=$paramValue"
        }
    }
}

fun String.hasQueryParam(paramName: String): Boolean {
    val queryParams = this.substringAfter("?", "")
    if (queryParams.isEmpty()) { return false }
    // Matches a "name=value" entry or a bare "name" entry; "names=1" does not match "name" because
    // the '=' is required.
    return queryParams.split("&").any { it.startsWith("$paramName=") || it == (paramName) }
}

fun String.replaceQueryParam(paramName: String, paramValue: String): String {
    val queryStartIndex = this.indexOf('?')
    if (queryStartIndex == -1) {
        return this
    }
    val queryPart = this.substring(queryStartIndex + 1)
    val prefixPart = this.substring(0, queryStartIndex + 1)
    val queryList = queryPart.split('&').toMutableList()
    for (i in queryList.indices) {
        if (queryList[i].startsWith("$paramName=") || queryList[i] == paramName) {
            // Only the first match is rewritten. A bare entry stays bare when the new value is
            // empty.
            queryList[i] = if (paramValue.isNotEmpty() || queryList[i] != paramName) {
                "$paramName=$paramValue"
            } else {
                paramName
            }
            return "$prefixPart${queryList.joinToString("&")}"
        }
    }
    // A URL with no matching entry comes back unchanged.
    return this
}
