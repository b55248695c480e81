/*
 * Holds a component's type, size and color as nullable strings.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class ComponentVO(
    var type: String? = null,
    var size: String? = null,
    var color: String? = null
) : Serializable
