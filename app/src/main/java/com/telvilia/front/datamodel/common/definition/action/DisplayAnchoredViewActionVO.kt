/*
 * Forwards an optional type and anchored-view payload to ActionVO, both defaulting to null.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class DisplayAnchoredViewActionVO(
        type: String? = null,
        data: DisplayAnchoredViewVO? = null) : ActionVO<DisplayAnchoredViewVO>(type, data), Serializable
