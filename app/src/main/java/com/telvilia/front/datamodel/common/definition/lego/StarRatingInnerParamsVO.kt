/*
 * Inner params that hold only an optional StarRatingStyleParamsVO, which is null until supplied
 * and can be replaced later through its var.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class StarRatingInnerParamsVO(
    var style: StarRatingStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable
