/*
 * Style settings for a message-box piece: component, theme, start-image and end-button options and
 * a content line limit, with background, alpha and ripple forwarded to the base style.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * Numeric defaults are -1 for startImageBorderWidth and 0 for contentMaxLines, so an unset value
 * can be told apart from one that was given.
 */
open class MessageBoxStyleParamsVO (
	var component: ComponentVO? = null,
	var theme: String? = null,
	var startImageType: String? = null,
	var startImageBorderWidth: Int = -1,
	var startImageBorderColor: String? = null,
	var endButtonType: String? = null,
	var contentMaxLines: Int = 0,
	background: BackgroundVO? = null,
	alpha: Float = 1f,
	ripple: RippleVO? = null
): LegoStyleParamsVO(background, alpha, ripple), Serializable
