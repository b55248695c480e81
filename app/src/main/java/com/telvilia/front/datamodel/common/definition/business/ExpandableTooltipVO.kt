/*
 * Holds a tooltip's content: a rich-text title, separate expand and collapse icons, a list of
 * detail text items and logging data. It also has an expand-by-default flag, false unless set, and
 * an integer arrow offset, 0 unless set.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

open class ExpandableTooltipVO(
  var titleExpression: List<RichTextItemVO<*>>? = null,
  var expandIcon: ImageVO? = null,
  var collapseIcon: ImageVO? = null,
  var detailItems: List<RdsTextViewVO>? = null,
  var expandByDefault: Boolean = false,
  var arrowOffset: Int = 0,
  var logging: Any? = null
) : Serializable {}
