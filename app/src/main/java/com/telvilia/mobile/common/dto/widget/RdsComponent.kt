/*
 * Deprecated Serializable pair of a nullable name and type; both have no default, so both must be
 * passed when it is built.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

@Deprecated(message="This is not official data model", replaceWith = ReplaceWith(expression = "com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO"))
data class RdsComponent(
    val name:String?,
    val type:String?
) : Serializable, VO
