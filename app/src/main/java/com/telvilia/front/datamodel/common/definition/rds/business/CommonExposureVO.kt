/*
 * Serializable exposure settings: an id, a hidingOnError flag defaulting to false, and exposure
 * and reset condition strings.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import java.io.Serializable

open class CommonExposureVO(
    var id: String? = null,
    var hidingOnError: Boolean = false,
    var exposureCondition: String? = null,
    var resetCondition: String? = null
) : Serializable
