/*
 * Extends BackgroundVO with textColor and arrowColor; the other six constructor arguments are not
 * stored here but forwarded positionally to BackgroundVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import java.io.Serializable

open class ExtendedColorStyleVO(
    var textColor: String? = null,
    var arrowColor: String? = null,
    cornerRadius: Float = 0f,
    borderColor: String? = null,
    borderWidth: Float = 0f,
    backgroundColor: String? = null,
    cornerRadii: CornerRadiiVO? = null,
    type: String? = null
) : BackgroundVO(cornerRadius, borderColor, borderWidth, backgroundColor, cornerRadii, type), Serializable
