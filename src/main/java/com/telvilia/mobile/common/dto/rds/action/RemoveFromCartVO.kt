/*
 * Action data for removing a cart item: request URL, vendor item id and logging data, each
 * defaulting to null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class RemoveFromCartVO(
    val url: String? = null,
    val vendorItemId: String? = null,
    val logging: LoggingVO? = null
) : VO
