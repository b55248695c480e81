/*
 * Serializable content for a progress view: value, title and description as rich text lists, a top
 * text badge, two counters and a nested UI state object.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import java.io.Serializable

open class MissedCouponProgressViewVO(
  var value: List<RichTextItemVO<*>>? = null,
  var title: List<RichTextItemVO<*>>? = null,
  var desc: List<RichTextItemVO<*>>? = null,
  var topTextBadge: TextBadgeVO? = null,
  var selectedItemsValue: Long = 0L,
  var threshold: Long = 0L,
  var uiState: MissedCouponProgressViewUiStateVO? = null,
) : Serializable
