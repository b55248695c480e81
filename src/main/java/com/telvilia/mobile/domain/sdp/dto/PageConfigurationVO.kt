/*
 * Optional page layout settings; either field stays null when not provided.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class PageConfigurationVO(
        val columnCount: Int? = null,
        val collapseMode: String? = null
) : VO
