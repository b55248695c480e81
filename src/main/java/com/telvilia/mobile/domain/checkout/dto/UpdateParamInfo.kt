/*
 * Value object carrying a required type string, optional string-to-string keys and optional
 * free-form static values.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class UpdateParamInfo(
    val type: String,
    val dataKeys: Map<String, String>? = null,
    val staticData: Map<String, Any>? = null
) : VO
