/*
 * Timer info inner parameters, holding only an optional TimerInfoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class TimerInfoInnerParamsVO(
    var style: TimerInfoStyleParamsVO? = null,
) : LegoInnerParamsVO(), Serializable
