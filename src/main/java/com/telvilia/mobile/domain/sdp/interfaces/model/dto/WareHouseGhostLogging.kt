/*
 * Pairs an optional logging payload with a target section name, both null by default.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class WareHouseGhostLogging(
        val logging: LoggingVO? = null,
        val targetSection: String? = null
) : VO
