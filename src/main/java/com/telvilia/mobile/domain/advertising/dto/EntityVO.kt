package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so absent JSON keys stay null.
 */
data class EntityVO(
    val viewType: String? = null,
    val template: DcoItemVO? = null,
    val bottomButtons: List<BottomButton>? = null,
    val logging: LoggingVO? = null
) : VO
