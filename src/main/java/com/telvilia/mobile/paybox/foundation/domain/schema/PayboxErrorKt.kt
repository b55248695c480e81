/*
 * Maps a PayboxError to LoggingInfo, and reading fields here writes its fixed tags first.
 */
@file:JvmName("PayboxErrorKt")

package com.telvilia.mobile.paybox.foundation.domain.schema

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo

internal fun PayboxError.toLoggingInfo(): LoggingInfo {
    return LoggingInfo(
        id,
        version,
        fields,
        extra,
    )
}
