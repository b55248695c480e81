/*
 * Groups an action, a tooltip, two icon images, a theme, rich text, logging data and two flags
 * into one DTO value.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Every property defaults to null except canEGift, which defaults to true; tooltip and theme are
 * var, so they can be reassigned after construction.
 */
data class EGiftInfo(
  val action: ActionInfo? = null,
  val canEGift: Boolean = true,
  var tooltip: ToolTip? = null,
  val iconImage: ProductDetailImage? = null,
  val iconGifImage: ProductDetailImage? = null,
  val fromGiftStore: Boolean? = null,
  var theme: Theme? = null,
  val text: List<RichTextItemVO<*>>? = null,
  val logging: LoggingVO? = null
) : DTO
