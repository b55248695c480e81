package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 요청을 위한 url, method 와 Parameters
 */
data class RequestContextVO(
        val url: String? = null,
        val method: String? = null,
        val bypassParams: HashMap<String, Any>? = null
) : VO
