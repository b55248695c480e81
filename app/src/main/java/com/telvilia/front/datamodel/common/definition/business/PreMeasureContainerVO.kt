package com.telvilia.front.datamodel.common.definition.business

import java.io.Serializable

/**
 * 측정용 Container VO
 */
open class PreMeasureContainerVO (
    var type: String? = null
) : Serializable
