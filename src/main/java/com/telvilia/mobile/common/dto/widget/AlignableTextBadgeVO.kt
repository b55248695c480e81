/*
 * Pairs an optional text badge with an optional style as a serializable value object for widget
 * data.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class AlignableTextBadgeVO(
        val badgeVO: TextBadgeVO?,
        val style: StyleVO?
) : Serializable, VO
