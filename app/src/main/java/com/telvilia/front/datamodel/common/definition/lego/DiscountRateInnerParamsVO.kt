/*
 * Wraps an optional DiscountRateStyleParamsVO as the inner params of a discount-rate piece.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class DiscountRateInnerParamsVO(
    var style: DiscountRateStyleParamsVO? = null,
) : LegoInnerParamsVO(), Serializable
