/*
 * Converts a raw map into a LoggingVO by wrapping it under the "logging" key of a DisplayItemData
 * and reading back its logging property.
 */
package com.telvilia.mobile.domain.advertising.util

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO

internal fun Map<String, Any?>.toLoggingVO(): LoggingVO {
    val displayItem = DisplayItemData(
        hashMapOf("logging" to this)
    )
    return displayItem.logging
}
