/*
 * Wraps an optional DcoItem with a status string and a numeric id; when omitted, these default to
 * null and 0.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.ads.dco.model.DcoItem
import com.telvilia.mobile.foundation.dto.VO

data class DcoItemVO(val content: DcoItem? = null,
                     val id: Long = 0,
                     val status: String? = null
): VO
