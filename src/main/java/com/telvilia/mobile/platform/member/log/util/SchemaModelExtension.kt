/*
 * Wraps one SchemaModel in a new LoggingVO's bypass item, filling either a one-element click list
 * or a one-element exposure list.
 */
package com.telvilia.mobile.platform.member.log.util

import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.log.dto.EventModel
import com.telvilia.mobile.platform.member.log.dto.LoggingItemVO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO

fun SchemaModel.toClickLogging() = LoggingVO().apply {
    setBypass(LoggingItemVO().apply {
        // The labeled this is the SchemaModel receiver, because a plain this inside apply would be
        // the LoggingItemVO.
        clickSchemas = listOf(EventModel(this@toClickLogging))
    })
}

fun SchemaModel.toExposureLogging() = LoggingVO().apply {
    setBypass(LoggingItemVO().apply {
        exposureSchemas = listOf(EventModel(this@toExposureLogging))
    })
}
