/*
 * Plain class rather than a data class, so instances compare by identity; optionCount is held as a
 * string, and treatAsNewPageVisit defaults to false.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

class PageSession(
    val sdpVisitKey: String? = null,
    val optionCount: String? = null,
    val layout: String? = null,
    val logging: LoggingVO? = null,
    val thresholdLink: String? = null,
    val treatAsNewPageVisit: Boolean = false,
) : DTO
