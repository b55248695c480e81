/*
 * Describes one event with an id, an optional action, a click logging value of any type and a
 * component logging object.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import java.io.Serializable

/**
 * The type argument is not kept as a field here; it goes straight to the UEventVO constructor.
 */
open class USingleEventVO(
    var id: String? = null,
    var action: ActionVO<*>? = null,
    var clickLogging: Any? = null,
    var customLogging: UComponentLoggingVO? = null,
    type: String? = null
) : UEventVO(type), Serializable
