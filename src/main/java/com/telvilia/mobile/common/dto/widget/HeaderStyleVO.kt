package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.logger.internal.logInvalidEnumStackTrace
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * @class HeaderStyleVO
 * @brief 헤더 스타일 VO
 */
data class HeaderStyleVO (
    val isTitleBold: Boolean,
    val background: String?,
    private val _statusBarTheme: StatusBarTheme?
) : Serializable, VO {
    // Logs an invalid enum value whenever the theme could not be resolved
    val statusBarTheme: StatusBarTheme? = _statusBarTheme
        get() {
            // The check runs on every read, so each access to a null theme logs again; null is
            // still returned.
            if (field == null) {
                logInvalidEnumStackTrace()
            }
            return field
        }
}
