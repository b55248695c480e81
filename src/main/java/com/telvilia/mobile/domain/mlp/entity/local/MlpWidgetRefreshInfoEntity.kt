/*
 * Holds optional refresh data for a widget list: entities to add, entity lists keyed by string for
 * replacement, strings for removal, a mode and logging.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class MlpWidgetRefreshInfoEntity(
        val addInfo: List<CommonListEntity>? = null,
        val replaceInfo: Map<String, List<CommonListEntity>>? = null,
        val removeInfo: List<String>? = null,
        val mode: String? = null,
        val logging: LoggingVO? = null): MlpLocalEntity(), VO
