/*
 * Holds a server error code and message as a value object, and names the result and error codes
 * that the response wrappers compare against.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.internal.VO

class ApiError(val code: String?, val message: String?) : VO {
    fun isNetworkError(): Boolean {
        // Only NETWORK_CLIENT_ERROR and ERROR_UNKNOWN count as network errors, so a business code
        // such as ERROR_USER_NOT_FOUND returns false.
        return code == NETWORK_CLIENT_ERROR || code == ERROR_UNKNOWN
    }

    companion object {
        const val RESULT_OK = "RET0000"
        const val NETWORK_CLIENT_ERROR = "40000"
        const val ERROR_UNKNOWN = "network_unknown"
        const val ERROR_USER_NOT_FOUND = "63001"
        const val ERROR_41002 = "41002"
        const val ERROR_USERNAME_OR_PASSWORD_NOT_MATCHED = "63002"
        const val ERROR_INVALID_USERNAME_OR_PASSWORD = "41020"
        const val ERROR_ADDRESS_LIMIT = "60005"
        const val ERROR_TOKEN_VALIDATION_FAIL = "55003"
        const val ERROR_INVALID_ACCESS_TOKEN = "45001"
        const val ERROR_TWO_FACT_AUTH = "41031"
        private val API_ERROR_UNKNOWN = ApiError(ERROR_UNKNOWN, null)
    }
}
