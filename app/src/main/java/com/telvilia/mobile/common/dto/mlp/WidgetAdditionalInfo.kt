/*
 * Carries optional widget metadata; every property has a default, so an instance can be built with
 * no arguments.
 */
package com.telvilia.mobile.common.dto.mlp

import com.telvilia.mobile.implicitlogging.util.DTO
import java.io.Serializable

data class WidgetAdditionalInfo(
    val labelList: List<String>? = null,
    val filterScope: String? = null,
    val widgetId: String? = null,
    var hide: Boolean? = false,
    var extra: MutableMap<String, String> = mutableMapOf()
) : DTO, Serializable
