/*
 * Holds one brand entry for a list widget with optional, null-defaulting brand fields and a fixed
 * view type.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BrandEntity(
    val thumbnailSquare: String? = null,
    val priceRange: String? = null,
    val ratingAverage: Double? = null,
    val ratingCount: String? = null,
    val valueForMoney: String? = null,
    val filterId: String? = null,
    val logging: LoggingVO?
) : CommonListEntity, Serializable,VO {
    override val commonViewType: CommonViewType
        get() = CommonViewType.BRAND_WIDGET

    /**
     * Exposes the constructor's logging value through the shared interface. Logging has no
     * default, so callers must always pass it, even as null.
     */
    override val loggingVO: LoggingVO?
        get() = logging
}
