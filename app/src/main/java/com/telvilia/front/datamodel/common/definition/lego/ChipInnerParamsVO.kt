/*
 * Inner parameters for a chip piece, holding one optional, nullable style.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class ChipInnerParamsVO(
    var style: ChipStyleParamsVO? = null
): LegoInnerParamsVO(), Serializable
