/*
 * Serializable DTO that pairs optional event info with optional logging data for an action.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class ActionInfo(
    val event: EventInfo?,
    val logging: LoggingVO?
) : DTO, Serializable
