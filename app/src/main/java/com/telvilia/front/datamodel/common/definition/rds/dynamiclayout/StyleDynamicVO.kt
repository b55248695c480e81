/*
 * Carries an optional action and an optional logging payload of any type for a dynamic layout
 * element; both default to null.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

open class StyleDynamicVO(
    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable
