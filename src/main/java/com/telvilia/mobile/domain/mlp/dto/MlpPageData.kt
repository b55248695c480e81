/*
 * Holds one page of a widget list: its entries, the next page's URL and extra keyed data, all null
 * by default.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO

data class MlpPageData(
        override val entityList: List<CommonListEntity>? = null,
        override val nextUrl: String? = null,
        override val extraDataMap: Map<String, Any>? = null) : MlpWidgetListPage, VO
