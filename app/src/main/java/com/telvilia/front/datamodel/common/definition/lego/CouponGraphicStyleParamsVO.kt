/*
 * Style values for a coupon graphic: colours, an end-shape colour and a nested TextStyleParamsVO,
 * all nullable.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * Only the first five parameters become properties of this class; background, alpha (default 1f)
 * and ripple are forwarded to LegoStyleParamsVO.
 */
open class CouponGraphicStyleParamsVO(
    var component: ComponentVO? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var endShapeColor: String? = null,
    var textStyle: TextStyleParamsVO? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
