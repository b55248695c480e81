/*
 * Describes a cart banner as nested immutable values: an identifier, a flex-box layout, an
 * exposure strategy, padding style and logging. Every property is nullable with a null default, so
 * any subset may be supplied.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCarrotRotateBannerVO(
    val pitchId: String? = null,

    val flexBoxComponent: FlexBoxVO? = null,

    val exposureStrategy: ExposureStrategyVO? = null,

    val style: Style? = null,

    val logging: LoggingVO? = null
) : VO {
    data class Style(
        val padding: Padding? = null
    ) : VO {
        /**
         * Each of the four sides is optional and may be set or left null independently.
         */
        data class Padding(
            val left: Float? = null,

            val top: Float? = null,

            val right: Float? = null,

            val bottom: Float? = null
        ) : VO
    }
}
