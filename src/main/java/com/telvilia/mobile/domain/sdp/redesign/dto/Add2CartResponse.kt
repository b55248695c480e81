/*
 * Add-to-cart response in which every field is nullable with no default. Each one must be passed
 * to the constructor, and callers must null-check any value they read.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.foundation.dto.DTO

data class Add2CartResponse(
    val isOverWriteCart: Boolean?,
    val overWriteMsg: String?,
    val retryEvent: EventInfo?,
    val sid: String?,
    val cartItemCount: String?,
    val cartItemId: Long?,
    val pacUrl: String?,
    val logging: LoggingVO?,
    val cancelLogging: LoggingVO?,
    val confirmLogging: LoggingVO?
) : DTO
