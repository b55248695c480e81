/*
 * Serializable holder of logging state: fixed trace id, server time and enable flag, plus mutable
 * widget fields, string extras and sent and register-later flags defaulting to false.
 */
package com.telvilia.mobile.implicitlogging

import com.telvilia.mobile.implicitlogging.util.DTO
import java.io.Serializable

data class ImplicitLogData(
    val traceId: String? = null,
    val serverTime: Long? = null,
    val enable: Boolean = false,
    var widgetName: String? = null,
    var widgetId: String? = null,
    var extra: MutableMap<String, String> = mutableMapOf(),
    var isLogSent: Boolean = false,
    var isRegisterLater: Boolean = false
) : DTO, Serializable
