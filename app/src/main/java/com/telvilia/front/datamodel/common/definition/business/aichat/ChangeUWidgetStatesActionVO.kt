/*
 * Fixes ActionVO's data type to ChangeUWidgetStatesVO and passes type and data unchanged to the
 * superclass constructor.
 */
package com.telvilia.front.datamodel.common.definition.business.aichat

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import java.io.Serializable

open class ChangeUWidgetStatesActionVO(
    type: String? = null,
    data: ChangeUWidgetStatesVO? = null
) : ActionVO<ChangeUWidgetStatesVO>(type, data), Serializable
