/*
 * Describes a see-more entry: text given as a plain string or a rich-text list, icon tint, action,
 * margin, size and logging payload, all nullable and null by default.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.lego.LegoRectVO
import com.telvilia.front.datamodel.common.definition.lego.LegoSizeVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

open class SeeMoreItemVO(
  text: String? = null,
  textExpression: List<RichTextItemVO<*>>? = null,
  iconTintColor: String? = null,
  action: ActionVO<*>? = null,
  margin: LegoRectVO? = null,
  size: LegoSizeVO? = null,
  logging: Any? = null,
) : Serializable {
  /**
   * These have no initializers, so each must be assigned in the init block below; arguments are
   * copied as given, with no check that text or textExpression is set.
   */
  var text: String?
  var textExpression: List<RichTextItemVO<*>>?
  var iconTintColor: String?
  var action: ActionVO<*>?
  var margin: LegoRectVO?
  var size: LegoSizeVO?
  var logging: Any?

  init {
    this.text = text
    this.textExpression = textExpression
    this.iconTintColor = iconTintColor
    this.action = action
    this.margin = margin
    this.size = size
    this.logging = logging
  }
}
