/*
 * Models a coupon-graphic piece as LegoPieceVO fixed to CouponGraphicInnerParamsVO, adding no
 * fields or behaviour of its own.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * Every parameter defaults to null except enableUIAttribute, which defaults to false, so a call
 * with no arguments still compiles; all fourteen reach LegoPieceVO by position in declaration
 * order.
 */
open class CouponGraphicLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: CouponGraphicInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null,
) : LegoPieceVO<CouponGraphicInnerParamsVO>(
    type,
    id,
    dataKey,
    loggingKey,
    enableUIAttribute,
    onEvent,
    onLogging,
    metadataKey,
    layoutParams,
    innerParams,
    children,
    initialState,
    states,
    templateId,
), Serializable
