/*
 * Serializable record of a view id, a visible-count limit, an action and untyped logging data, all
 * defaulting to null or zero.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

open class ConditionalDisplayViewVO(
    var viewId: String? = null,
    var maxVisibleCount: Int = 0,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable
