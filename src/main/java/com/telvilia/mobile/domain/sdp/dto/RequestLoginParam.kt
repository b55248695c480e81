/*
 * Carries login request options: an optional source plus two flags that default to false.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class RequestLoginParam(
        val source: String? = null,
        val showCouponNudge: Boolean = false,
        val rnvAfterClose: Boolean = false
) : DTO
