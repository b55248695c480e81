/*
 * Holds the contents of a fill-style tab item: label text, an optional leading image with its
 * style, a width limit that defaults to 0, an action and untyped logging data.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import java.io.Serializable

open class  DefaultFillTabItemDataVO(
    var text: String? = null,
    var startImage: ImageVO? = null,
    var maxWidth: Int = 0,
    var startImageStyle: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
): Serializable
