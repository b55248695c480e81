/*
 * Groups a product id, a vendor item id and logging data, all nullable; implementing Serializable
 * lets it pass through Java serialization.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SimilarItemRecommendationWidgetQATCVO(
    val productId: String? = null,
    val vendorItemId: String? = null,
    val logging: LoggingVO? = null,
) : VO, Serializable
