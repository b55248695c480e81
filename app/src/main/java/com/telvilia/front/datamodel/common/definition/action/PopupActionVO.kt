/*
 * Pairs an action type with a PopupTemplateVO payload by fixing ActionVO's data type parameter.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import java.io.Serializable

open class PopupActionVO(
    type: String? = null,
    data: PopupTemplateVO? = null
) : ActionVO<PopupTemplateVO>(type, data), Serializable
