/*
 * Action data for selecting a filter item: the filter id, a nested ActionVO of any payload type,
 * and logging data, each defaulting to null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SelectFilterItemDataVO(
    val filterId: String? = null,
    val landingAction: ActionVO<*>? = null,
    val logging: LoggingVO? = null
) : VO
