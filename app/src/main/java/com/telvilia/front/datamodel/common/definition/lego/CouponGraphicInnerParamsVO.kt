/*
 * Wraps an optional CouponGraphicStyleParamsVO as the inner params of a coupon-graphic piece.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class CouponGraphicInnerParamsVO(
    var style: CouponGraphicStyleParamsVO? = null,
) : LegoInnerParamsVO(), Serializable
