/*
 * Pairs an optional link with the product entities shown under it, a refresh badge and its own
 * logging data, with every field defaulting to null or an empty list.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 상품 링크 DTO
 **/

data class LinkProductVO(
    val link: LinkVO? = null,
    val productEntities: List<ProductVitaminEntity> = ArrayList(),
    val logging: LoggingVO? = null,
    val refreshButton: BadgeVO? = null
) : Serializable, ILogging, VO {

    override fun getLoggingVO(): LoggingVO? = logging
}
