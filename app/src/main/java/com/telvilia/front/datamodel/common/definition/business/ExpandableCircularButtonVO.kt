/*
 * Describes a circular button's content: a rich-text title, an icon, an action and logging data,
 * plus an expanded duration in milliseconds and an auto-collapse flag that default to 0 and false.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

open class ExpandableCircularButtonVO(
  var titleExpression: List<RichTextItemVO<*>>? = null,
  var icon: ImageVO? = null,
  var expandedDurationMilliseconds: Long = 0L,
  var autoCollapse: Boolean = false,
  var action: ActionVO<*>? = null,
  var logging: Any? = null
) : Serializable {}
