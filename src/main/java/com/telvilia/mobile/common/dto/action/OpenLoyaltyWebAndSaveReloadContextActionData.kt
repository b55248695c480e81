/*
 * Holds a scheme, reload parameters with values of any type, and logging data, each nullable with
 * a null default.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class OpenLoyaltyWebAndSaveReloadContextActionData(
    val scheme: String? = null,
    val reloadParams: Map<String, Any>? = null,
    val logging: LoggingVO? = null
) : VO
