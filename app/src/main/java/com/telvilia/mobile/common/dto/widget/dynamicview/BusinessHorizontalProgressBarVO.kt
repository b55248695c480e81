/*
 * Holds the display settings for a horizontal progress bar, with every field nullable and null by
 * default except disableAnimation.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class BusinessHorizontalProgressBarVO(
    val endText: RdsTextViewVO? = null,
    val progress: Int? = null,
    val progressColor: String? = null,
    val progressBackgroundColor: String? = null,
    val minWidth: Int? = null,
    val progressStyle: StyleVO? = null,
    val disableAnimation: Boolean = false
): VO
