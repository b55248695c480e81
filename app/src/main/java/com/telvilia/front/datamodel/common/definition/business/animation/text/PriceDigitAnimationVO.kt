/*
 * Fixes TextAnimationVO's data type to PriceDigitAnimationDataVO, so instances can be values in
 * AnimatedTextViewVO's textAnimations map.
 */
package com.telvilia.front.datamodel.common.definition.business.animation.text

import com.telvilia.front.datamodel.common.definition.rds.animation.text.TextAnimationVO
import java.io.Serializable

open class PriceDigitAnimationVO(
    type: String? = null,
    data: PriceDigitAnimationDataVO? = null
) : TextAnimationVO<PriceDigitAnimationDataVO>(type, data), Serializable
