/*
 * Groups a component's padding, background and alpha, which defaults to 1.0.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class ComponentStyleVO(
    var padding: PaddingVO? = null,
    var background: BackgroundVO? = null,
    var alpha: Float = 1.0f
) : Serializable
