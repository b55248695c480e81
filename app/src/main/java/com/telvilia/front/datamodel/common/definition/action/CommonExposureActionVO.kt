/*
 * Binds an optional type to CommonExposureActionInfoVO data through the ActionVO constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CommonExposureActionVO(
        type: String? = null,
        data: CommonExposureActionInfoVO? = null) : ActionVO<CommonExposureActionInfoVO>(type, data), Serializable
