/*
 * Mutable holder of the hotApi, loginUrl and cookieDomain strings.
 */
package com.telvilia.mobile.platform.member.init.configuration.dto

data class MemberApiUrl(
        var hotApi: String,
        var loginUrl: String,
        var cookieDomain: String
)
