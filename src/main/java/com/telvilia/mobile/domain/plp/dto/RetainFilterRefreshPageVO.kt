/*
 * Pairs an optional target filter with a required refresh flag.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.foundation.dto.VO

data class RetainFilterRefreshPageVO(
        val targetFilter: String?,
        val needToRefresh: Boolean
) : VO
