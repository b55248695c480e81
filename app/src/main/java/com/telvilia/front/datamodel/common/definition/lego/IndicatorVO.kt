package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * Indicator 형태.
 *
 * @param indicatorType indicator type
 */
open class IndicatorVO(
    var indicatorType: String? = null
) : Serializable
