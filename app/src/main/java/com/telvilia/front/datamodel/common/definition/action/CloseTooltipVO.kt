/*
 * Holds a nullable tooltip id plus an untyped, nullable extra data value.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CloseTooltipVO(
        var tooltipId: String? = null,
        var data: Any? = null) : Serializable
