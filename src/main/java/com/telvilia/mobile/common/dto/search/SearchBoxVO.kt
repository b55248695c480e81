/*
 * Holds search box state: nullable placeholder and query text, plus optional logging data and
 * reset text that default to null.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SearchBoxVO(
    val placeholder: String?,
    val query: String?,
    val logging: LoggingVO? = null,
    val resetText: RdsTextViewVO? = null
) : VO
