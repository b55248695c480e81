/*
 * Carries two optional string-keyed maps, viewTime and exposeTime, both defaulting to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AdInfoViewTimeVO(val viewTime: Map<String, Any>? = null,
                            val exposeTime: Map<String, Any>? = null) : VO
