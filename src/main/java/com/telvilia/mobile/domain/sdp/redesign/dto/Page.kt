/*
 * Pairs a page string with its widget list; either one may be null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.DTO

data class Page(
    val page: String? = null,
    val widgetList: List<CommonListEntity>? = null): DTO {
}
