/*
 * Holds opacity, background, ripple and visibility settings for a dynamic view item, plus an
 * applyDataStyle flag that defaults to false.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

open class DynamicViewItemStyleVO(
    var alpha: Float = -1F, // 투명도 0~1.0
    var background: BackgroundVO? = null,// 백그라운드
    var applyDataStyle: Boolean = false,
    var isVisible: Boolean = true,
    var ripple: RippleVO? = null // 리플 효과
): Serializable
