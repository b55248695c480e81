/*
 * Holds a nullable list of actions, each of which may carry any payload type.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ComposedActionListVO(
        var composedActionList: List<ActionVO<*>>? = null
) : Serializable
