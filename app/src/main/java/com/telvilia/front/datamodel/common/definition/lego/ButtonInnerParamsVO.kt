/*
 * Inner parameters for a button piece, holding one optional, nullable style.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class ButtonInnerParamsVO(
    var style: ButtonStyleParamsVO? = null
): LegoInnerParamsVO(), Serializable
