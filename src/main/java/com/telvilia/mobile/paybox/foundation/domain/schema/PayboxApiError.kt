/*
 * Turns the details of a failed paybox API call into a LoggingInfo for error logging, and gives
 * the class equality, hashing and text based on its values. toLoggingInfo reads the six
 * constructor values as they are, so nulls go into the map unchanged and nothing is checked.
 */
package com.telvilia.mobile.paybox.foundation.domain.schema

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo

internal class PayboxApiError(
    private val url: String,
    private val statusCode: Int?,
    private val errorCodeString: String?,
    private val errorMessage: String?,
    private val apiResponseTimeStamp: String?,
    private val envoyUpstreamServiceTime: Int?,
) {
    fun toLoggingInfo(): LoggingInfo {
        // The id, the version and the null fourth argument are the same for every instance, so
        // only the last six map entries differ between errors.
        return LoggingInfo(
            "18581",
            "1",
            mapOf(
                "logCategory" to "system",
                "logType" to "error",
                "domain" to "payment",
                "pageName" to "paybox",
                "eventName" to "paybox_api_error",
                "url" to url,
                "statusCode" to statusCode,
                "errorCodeString" to errorCodeString,
                "errorMessage" to errorMessage,
                "apiResponseTimeStamp" to apiResponseTimeStamp,
                "envoyUpstreamServiceTime" to envoyUpstreamServiceTime,
            ),
            null,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayboxApiError) return false
        if (url != other.url) return false
        if (statusCode != other.statusCode) return false
        if (errorCodeString != other.errorCodeString) return false
        if (errorMessage != other.errorMessage) return false
        if (apiResponseTimeStamp != other.apiResponseTimeStamp) return false
        if (envoyUpstreamServiceTime != other.envoyUpstreamServiceTime) return false
        return true
    }

    /**
     * This mixes the same six values that equals compares. Null values add 0, so a null statusCode
     * and a statusCode of 0 hash alike. Int arithmetic wraps: url "a" (hash 97) with statusCode
     * 404 gives 3411, and with the other values null, four more multiplications by 31 overflow to
     * -1144837165.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (statusCode ?: 0)
        result = 31 * result + (errorCodeString?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (apiResponseTimeStamp?.hashCode() ?: 0)
        result = 31 * result + (envoyUpstreamServiceTime ?: 0)
        return result
    }

    override fun toString(): String {
        return "PayboxApiError(" +
            "url=$url, " +
            "statusCode=$statusCode, " +
            "errorCodeString=$errorCodeString, " +
            "errorMessage=$errorMessage, " +
            "apiResponseTimeStamp=$apiResponseTimeStamp, " +
            "envoyUpstreamServiceTime=$envoyUpstreamServiceTime" +
            ")"
    }
}
