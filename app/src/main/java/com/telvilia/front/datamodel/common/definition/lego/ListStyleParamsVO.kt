/*
 * Style settings for a list piece: span count, padding, divider, gaps and item-width options, with
 * background, alpha and ripple passed on to LegoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ListDividerVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * Defaults describe one column with no gaps, zero item-width values, a null itemWidthStyle and
 * keepingScrollPosition set to true.
 */
open class ListStyleParamsVO (
	var spanCount: Int = 1,
	var padding: PaddingVO? = null,
	var divider: ListDividerVO<*>? = null,
	var columnGap : Int = 0,
	var rowGap : Int = 0,
	var itemWidthStyle: String? = null,
	var itemWidthByHorizontalAmount: Float = 0f,
	var itemWidthByFixedValue: Int = 0,
	var keepingScrollPosition: Boolean = true,
	background: BackgroundVO? = null,
	alpha: Float = 1f,
	ripple: RippleVO? = null
): LegoStyleParamsVO(background, alpha, ripple), Serializable
