/*
 * Serializable settings for an expandable block: a tag flex box, a target id, expanded rich text,
 * an action and untyped logging data.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class ExpandableWowMemberBenefitsDetailsVO(
  var tagFlexbox: FlexBoxVO? = null,
  var targetId: String? = null,
  var autoCollapse: Boolean = false,
  var expandedDurationMilliseconds: Long = 0L,
  var expandedText: List<RichTextItemVO<*>>? = null,
  var action: ActionVO<*>? = null,
  var logging: Any? = null,
) : Serializable
