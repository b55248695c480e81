/*
 * Open, Serializable holder that links an event name to an optional list of actions of any payload
 * type.
 */
package com.telvilia.front.datamodel.common.definition.widget

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

open class LegoEventVO(
    var name: String? = null,
    var actions: List<ActionVO<*>>? = null
): Serializable
