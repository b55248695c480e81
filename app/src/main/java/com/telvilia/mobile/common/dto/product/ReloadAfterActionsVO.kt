package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * @param actions : Reload 이후 처리 할 ActionVO 리스트
 */
data class ReloadAfterActionsVO(
    val actions: List<ActionVO<*>>? = null
) : VO
