/*
 * Wraps AnimatedTextViewVO as the data of a DynamicComponentItemVO, so an animated text view can
 * be held as a generic dynamic item. All six parameters default to null and go to the superclass
 * constructor in the same order, so adding or reordering superclass parameters means changing this
 * call too.
 */
package com.telvilia.front.datamodel.common.definition.business.animation.text

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

open class AnimatedTextViewDynamicViewItemVO(
    type: String? = null,
    data: AnimatedTextViewVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<AnimatedTextViewVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
