/*
 * Carries a url that can be reassigned, plus optional params and a checked set.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class EventInfo(
        var url: String?,
        val params: Map<String, Any>? = null,
        val checkedSet: Set<String>? = null
) : DTO, Serializable
