/*
 * Holds the text, or rich-text items, for a discount rate label along with its component, logging
 * and theme, and every field starts as null.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

open class DiscountRateVO (
    var component: ComponentVO? = null,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var logging: Any? = null,
    var theme: String? = null
) : Serializable
