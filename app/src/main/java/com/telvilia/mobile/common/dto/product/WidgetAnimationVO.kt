/*
 * Holds a nullable list of view animations plus an Int named noAnimatedTopSize, which defaults to
 * 3.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.foundation.dto.VO

data class WidgetAnimationVO(
    val animations: List<ViewAnimationVO<*>>?,
    val noAnimatedTopSize: Int? = 3
): VO
