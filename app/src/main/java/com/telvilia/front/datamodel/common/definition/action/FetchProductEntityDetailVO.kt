/*
 * Holds a nullable url and a nullable failure action of any payload type.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class FetchProductEntityDetailVO(
        var url: String? = null,
        var onFailureAction: ActionVO<*>? = null
) : Serializable
