/*
 * Logging sink for login messages and exceptions, each sent with string extras. Exceptions are
 * also tagged with an ErrorCategory.
 */
package com.telvilia.mobile.platform.coupanglogin

interface TrackingLog {
    fun log(
        message: String,
        extra: Map<String, String>
    )

    fun logException(
        exception: Exception,
        errorCategory: ErrorCategory,
        extra: Map<String, String>
    )

    /**
     * Each constant holds a lowercase snake_case string, and toString returns that string. String
     * templates therefore print, for example, token_exchange rather than TOKEN_EXCHANGE.
     */
    enum class ErrorCategory(val value: String) {
        LOGIN_SESSION("login_session"),
        AUTH_REQUEST("auth_request"),
        TOKEN_EXCHANGE("token_exchange"),
        LOGOUT("logout"),
        ACK("ack"),
        GENERATE_TOKEN("generate_token"),
        SECURITY_CONTEXT("security_context"),
        GET_AUTHORIZATION_CODE("get_authorization_code"),
        UNIFIED_SOCIAL_LOGIN("unified_social_login"),
        STEP_UP_AUTHENTICATION("step_up_authentication"),
        OTHER("other");

        override fun toString(): String {
            return value
        }
    }
}
