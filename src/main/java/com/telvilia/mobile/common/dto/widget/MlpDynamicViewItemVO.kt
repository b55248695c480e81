package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * @property content The content of dynamic view item
 */
data class MlpDynamicViewItemVO(
    val content: DynamicComponentItemVO<*>? = null,
    val style: StyleVO? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
) : VO
