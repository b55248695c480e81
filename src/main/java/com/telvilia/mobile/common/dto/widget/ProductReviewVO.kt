/*
 * Holds one reviewable product entry for ProductReviewGroupEntity, with display text, image,
 * button, logging for the entry and its rating bar, and the rating submit URL. Every field is
 * nullable and defaults to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ProductReviewVO(
    val id: String? = null,
    val image: ImageVO? = null,
    val orderId: String? = null,
    val reviewId: String? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val name: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val button: ButtonVO? = null,
    val logging: LoggingVO? = null,
    val ratingBarLogging: LoggingVO? = null,
    val ratingSubmitUrl: String? = null,
    val productId: Long? = null,
    val vendorItemId: Long? = null,
    val completedOrderVendorItemId: Long? = null,
    val reviewCount: Int? = null
) : Serializable, VO
