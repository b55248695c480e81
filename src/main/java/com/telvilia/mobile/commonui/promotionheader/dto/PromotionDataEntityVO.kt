/*
 * Gathers one promotion's id, click action, shrunk area, list of expanded areas, coupon area,
 * logging and header meta; every field is nullable, so any may be absent.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class PromotionDataEntityVO constructor(
    val id: String?,
    val shrunkAreaClickAction: ShrunkAreaClickActionVO?,
    val shrunkArea: ShrunkAreaVO?,
    val expandedArea: List<ExpandedAreaVO>?,
    val expandedCouponArea: ExpandedCouponAreaVO?,
    val logging: LoggingVO?,
    val promotionHeaderMeta: PromotionHeaderMetaVO?
) : VO
