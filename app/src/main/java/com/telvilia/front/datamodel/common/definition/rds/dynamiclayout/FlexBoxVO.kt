/*
 * Describes a deprecated flex box container: children that pair component data with child layout
 * params, plus container params, style, an action and untyped logging data.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO

import java.io.Serializable

/**
 * Every field is nullable and defaults to null.
 */
@Deprecated("Flexbox is deprecated. Please consult https://wiki.example/x/PlMTlg for alternative solutions.")
open class FlexBoxVO(
    var children: List<FlexBoxChildItemVO>? = null,
    var layoutParams: FlexBoxLayoutParamsVO? = null,
    var style: ComponentStyleVO? = null,

    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable
