/*
 * Holds an option-table header's image, rich-text title and two dynamic components.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class OptionTableHeaderInfoVO(
    var image: ImageVO? = null,
    var titleExpression: List<RichTextItemVO<*>>? = null,
    var moveCart: DynamicComponentItemVO<*>? = null,
    var endButton: DynamicComponentItemVO<*>? = null
) : Serializable
