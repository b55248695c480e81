/*
 * Holds an image tab item's text, image, action and untyped logging value; all are nullable,
 * default to null and are serializable together.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import java.io.Serializable

open class  DefaultImageTabItemDataVO(
    var text: String? = null,
    var image: ImageVO? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
): Serializable
