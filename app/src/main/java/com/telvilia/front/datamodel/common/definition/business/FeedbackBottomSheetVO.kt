/*
 * Serializable holder for a feedback bottom sheet's settings: header, placeholder, length limit,
 * disclaimer, option strings with a type tag, submit button and untyped logging data, all mutable
 * and null or zero by default.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import java.io.Serializable

open class FeedbackBottomSheetVO(
  var header: HeaderVO? = null,
  var maxFeedbackLength: Int = 0,
  var placeholderText: String? = null,
  var disclaimer: RdsTextViewDynamicViewItemVO? = null,
  var options: List<String>? = null,
  var optionsType: String? = null,
  var submission: ButtonVO? = null,
  var logging: Any? = null,
) : Serializable
