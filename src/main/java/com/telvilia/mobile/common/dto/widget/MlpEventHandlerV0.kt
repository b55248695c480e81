/*
 * Pairs an event name with the action to run for it; both may be null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

data class MlpEventHandlerV0(
    val eventName: String? = null,
    val handler: ActionVO<*>? = null,
) : VO
