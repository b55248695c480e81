/*
 * Passes an optional type and tooltip close payload up to ActionVO, both defaulting to null.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CloseTooltipActionVO(
        type: String? = null,
        data: CloseTooltipVO? = null) : ActionVO<CloseTooltipVO>(type, data), Serializable
