/*
 * Wraps an optional ActionVO as a VO, with no action by default.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

data class ActionData(
    val action: ActionVO<*>? = null
) : VO
