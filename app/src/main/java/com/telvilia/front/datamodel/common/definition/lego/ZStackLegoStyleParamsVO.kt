/*
 * Adds a nullable String widthHeightRatio to LegoStyleParamsVO; background, alpha (default 1F) and
 * ripple go straight to the parent constructor.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

open class ZStackLegoStyleParamsVO(
	widthHeightRatio: String? = null,
	background: BackgroundVO? = null,
	alpha: Float = 1F,
	ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable {

	var widthHeightRatio: String? = widthHeightRatio
}
