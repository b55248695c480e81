/*
 * Carries a nullable id and a nullable type string, both serializable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CommonExposureActionInfoVO(
        var id: String? = null,
        var type: String? = null,
) : Serializable
