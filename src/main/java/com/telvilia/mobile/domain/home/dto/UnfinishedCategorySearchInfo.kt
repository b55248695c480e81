/*
 * Groups a keyword, its guide text, a search bar configuration and logging data into one DTO,
 * unlike the VO types beside it; all four fields are nullable and default to null.
 */
package com.telvilia.mobile.domain.home.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.home.dto.unfinishedintentquery.SearchBarConfiguration
import com.telvilia.mobile.foundation.dto.DTO

data class UnfinishedCategorySearchInfo(
    val keyword: String? = null,
    val guideText: RdsTextViewVO? = null,
    val configuration: SearchBarConfiguration? = null,
    val logging: LoggingVO? = null
) : DTO
