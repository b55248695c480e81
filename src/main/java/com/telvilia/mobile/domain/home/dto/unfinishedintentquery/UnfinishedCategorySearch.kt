/*
 * Describes an unfinished category search with a keyword, guide text, a search bar configuration
 * and logging. Every field defaults to null, so any of them may be left out.
 */
package com.telvilia.mobile.domain.home.dto.unfinishedintentquery

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class UnfinishedCategorySearch (
    val keyword: String? = null,
    val guideText: RdsTextViewVO? = null,
    val configuration: SearchBarConfiguration? = null,
    val logging: LoggingVO? = null
) : VO
