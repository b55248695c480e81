/*
 * Serializable logging entry that requires an id and version and converts to LoggingInfo.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class PinLoggingInfo(
    val loggingType: String? = null,
    val id: String,
    val version: String,
    val mandatory: Map<String, Any>?,
    val extra: Map<String, Any>? = null,
) : Serializable {

    /**
     * loggingType is not carried over.
     */
    fun toLoggingInfo(): LoggingInfo {
        return LoggingInfo(id, version, mandatory, extra)
    }
}
