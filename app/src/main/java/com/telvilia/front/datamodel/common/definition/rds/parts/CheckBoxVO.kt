/*
 * Mutable, serializable checkbox state and styling; every parameter has a default, so an empty
 * instance can be built and filled in field by field.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO

import java.io.Serializable

/**
 * borderWidth and cornerRadius default to -1, and theme is the only field here that defaults to a
 * non-null string.
 */
open class CheckBoxVO (
    var component: ComponentVO? = null,
    var checked: Boolean = false,
    var disable: Boolean = false,
    var borderWidth: Int = -1,
    var borderColor: String? = null,
    var cornerRadius: Int = -1,
    var currentTintColor: String? = null,
    var currentCheckImageTintColor: String? = null,
    var rippleEffectColor: String? = null,
    var theme: String? = "COUPANG",
    var logging: Any? = null
) : Serializable
