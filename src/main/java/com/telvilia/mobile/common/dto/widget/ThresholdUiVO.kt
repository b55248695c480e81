/*
 * Groups a progress bar with rich-text expressions for the left, right and bottom positions; every
 * part is optional and defaults to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class ThresholdUiVO(
    val progressBar:SellThroughVO? = null,
    val leftExpression:List<RichTextItemVO<*>>? = null,
    val rightExpression:List<RichTextItemVO<*>>? = null,
    val bottomExpression:List<RichTextItemVO<*>>? = null,
) : VO
