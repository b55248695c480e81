/*
 * Three nullable strings select a divider's style, theme and colour level.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import java.io.Serializable

open class DividerVO(
    var style: String? = null,
    var theme: String? = null,
    var colorLevel: String? = null
) : Serializable
