/*
 * Holds the text and icon content of an image header: five rich-text lists and one image, all
 * nullable and null by default. The constructor only seeds mutable properties, so callers may
 * reassign any of them later.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

open class RdsImageHeaderContentVO(
  topStartLogoExpression: List<RichTextItemVO<*>>? = null,
  topEndIcon: ImageVO? = null,
  topSubtitleExpression: List<RichTextItemVO<*>>? = null,
  titleExpression: List<RichTextItemVO<*>>? = null,
  bottomSubtitleExpression: List<RichTextItemVO<*>>? = null,
  caption: List<RichTextItemVO<*>>? = null,
) : Serializable {
  /**
   * These have no initializers because the init block assigns each one from its same-named
   * parameter; dropping an assignment there would stop the class compiling.
   */
  var topStartLogoExpression: List<RichTextItemVO<*>>?
  var topEndIcon: ImageVO?
  var topSubtitleExpression: List<RichTextItemVO<*>>?
  var titleExpression: List<RichTextItemVO<*>>?
  var bottomSubtitleExpression: List<RichTextItemVO<*>>?
  var caption: List<RichTextItemVO<*>>?

  init {
    this.topStartLogoExpression = topStartLogoExpression
    this.topEndIcon = topEndIcon
    this.topSubtitleExpression = topSubtitleExpression
    this.titleExpression = titleExpression
    this.bottomSubtitleExpression = bottomSubtitleExpression
    this.caption = caption
  }
}
