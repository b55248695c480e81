/*
 * Holds one generic item of a dynamically built view: a type string, a payload of type T, an id,
 * styling, an exposure strategy and layout parameters.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so a no-argument instance starts empty
 * and is filled in afterwards.
 */
open class DynamicViewItemVO<T>(
    var type: String? = null,
    var data: T? = null,
    var id: String? = null,
    var style: DynamicViewItemStyleVO? = null,
    var exposureStrategy: CommonExposureVO? = null,
    var layoutParams: LegoPieceLayoutParamsVO? = null,
) : Serializable
