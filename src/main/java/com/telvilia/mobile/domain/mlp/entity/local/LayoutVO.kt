/*
 * Pairs a layout type string with logging data; only type can be reassigned.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class LayoutVO(
    var type: String? = null,
    val logging: LoggingVO? = null
) : VO
