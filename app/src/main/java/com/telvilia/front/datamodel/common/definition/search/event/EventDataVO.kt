/*
 * Open, Serializable data holder pairing an event id and a condition string with an optional
 * action and an untyped logging payload.
 */
package com.telvilia.front.datamodel.common.definition.search.event

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

open class EventDataVO(
    var id: String? = null,
    var condition: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
): Serializable
