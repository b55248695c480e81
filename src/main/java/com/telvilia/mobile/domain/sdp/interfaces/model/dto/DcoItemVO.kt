/*
 * Wraps an optional DcoItem with an id and status; omitted fields default to null or 0L.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.foundation.dto.VO

data class DcoItemVO(
    val content: DcoItem? = null,
    val id: Long = 0L,
    val status: String? = null
) : VO
