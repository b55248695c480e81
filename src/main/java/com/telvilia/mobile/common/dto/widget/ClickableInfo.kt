/*
 * Pairs an optional link with logging events; only errorLogging is var, reassignable after
 * construction.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class ClickableInfo(
    val link: String? = null,
    val logging: EventModel? = null,
    var errorLogging: EventModel? = null
) : VO
