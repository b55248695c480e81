/*
 * Deprecated tag that pairs nullable text with an RdsComponentVO style. It implements VO but not
 * Serializable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

@Deprecated(message="This is not official data model", replaceWith = ReplaceWith(expression = "com.telvilia.front.datamodel.common.definition.rds.parts.TagVO"))
data class RdsTagVO(
    val text:String?,
    val tagStyle:RdsComponentVO?
):VO
