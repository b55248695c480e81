/*
 * Payload holding a url plus clickAgainAction and fspTriggerSource strings, all nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ShowSimilarProductsWidgetVO(
    var url: String? = null,
    var clickAgainAction: String? = null,
    var fspTriggerSource: String? = null,
) : Serializable
