/*
 * Not a data class, so equality is by reference and there is no copy; all fields default to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

class PageSession(

    val sdpVisitKey: String? = null,
    val optionCount: String? = null,
    val layout: String? = null,
    val logging: LoggingVO? = null): DTO
