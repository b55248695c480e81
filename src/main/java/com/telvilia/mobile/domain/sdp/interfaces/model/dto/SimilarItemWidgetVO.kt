/*
 * Carries one similar-item widget: an optional header, the list of items, and separate logging and
 * ghostLogging payloads.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so any of them may be left out.
 */
data class SimilarItemWidgetVO(
        val header: HeaderVO? = null,
        val items: List<SimilarItem>? = null,
        val logging: LoggingVO? = null,
        val ghostLogging: LoggingVO? = null
) : VO
