/*
 * Deprecated Serializable component description with nullable name, type, color and size. Every
 * field defaults to null, so any subset can be given.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

@Deprecated(message="This is not official data model", replaceWith = ReplaceWith(expression = "com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO"))
data class RdsComponentVO(
    val name:String? = null,
    val type:String? = null,
    val color:String? = null,
    val size:String? = null
): Serializable, VO
