/*
 * Wraps a raw logging map under the "logging" key so DisplayItemData can parse it, and returns the
 * LoggingVO it builds.
 */
package com.telvilia.mobile.domain.advertising.dco

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO

internal fun Map<String, Any>.toLoggingVO(): LoggingVO {
    val attributeMap: MutableMap<String, Any> = HashMap()
    attributeMap["logging"] = this
    val displayItemData = DisplayItemData(attributeMap)
    return displayItemData.logging
}
