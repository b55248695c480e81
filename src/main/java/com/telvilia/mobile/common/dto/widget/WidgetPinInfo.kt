/*
 * Holds pin settings linking a source and a target; only targetViewType and groupId can change,
 * and enableCollapse has no default.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class WidgetPinInfo(
  val source: String? = null,
  val target: String? = null,
  var targetViewType: String? = null,
  var groupId: String? = null,
  val hiddenDivider: Boolean = false,
  val endSource: String? = null,
  val enableCollapse: Boolean?
) : VO
