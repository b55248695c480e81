/*
 * Describes how a promotion countdown timer is drawn: background, borders, size, font weight,
 * normal and highlighted time text styles, a strikethrough flag, and optional prefix and suffix
 * rich-text titles.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PromotionTimerStyleVO @JvmOverloads constructor(
    val background: String? = null,
    val border: BorderVO? = null,
    val width: Int = 0,
    val height : Int = 0,
    val fontWeight: String? = null,
    val highlightBorder: BorderVO? = null,
    val timeTextStyle: RichTextItemVO<*>? = null,
    val timeHighlightTextStyle: RichTextItemVO<*>? = null,
    val overStrikethrough: Boolean = false,
    val timerPrefixTitle : List<RichTextItemVO<*>>? = null,
    val timerSuffixTitle : List<RichTextItemVO<*>>? = null
) : Serializable, VO
