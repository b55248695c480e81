/*
 * Names the cookie to target by its domain and name, with defaults for both.
 */
package com.telvilia.mobile.platform.member.init.configuration.dto

data class CTATCookieConfiguration(
    val domain: String = "store.example",
    val cookieName: String = "CT_AT"
)
