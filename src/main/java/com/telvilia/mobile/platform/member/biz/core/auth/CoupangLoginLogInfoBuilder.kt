/*
 * Turns weblog metadata plus a login mode and API version into a flat log map; the whole original
 * metadata map rides along under the "common" key.
 */
package com.telvilia.mobile.platform.member.biz.core.auth

fun buildLoginLogInfo(weblogMetadata: Map<String, Any?>, mode: String, apiVersion: String): Map<String, Any?> {
    // A missing or null entry becomes an empty string, and any non-string value goes through
    // toString.
    val appCode = weblogMetadata["appCode"]?.toString().orEmpty()
    val market = weblogMetadata["market"]?.toString().orEmpty()
    return buildLoginLogInfoMap(weblogMetadata, appCode, market, mode, apiVersion)
}

fun buildLoginLogInfoMap(
        weblogMetadata: Map<String, Any?>,
        appCode: String,
        market: String,
        mode: String,
        apiVersion: String
): Map<String, Any?> {
    return mapOf(
            "appCode" to appCode,
            "market" to market,
            "mode" to mode,
            "apiVersion" to apiVersion,
            "common" to weblogMetadata
    )
}
