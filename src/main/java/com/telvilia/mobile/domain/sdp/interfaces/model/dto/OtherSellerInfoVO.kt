/*
 * Pairs an optional header with optional logging; both default to null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class OtherSellerInfoVO(
    val header: HeaderVO? = null,
    val logging: LoggingVO? = null
) : VO
