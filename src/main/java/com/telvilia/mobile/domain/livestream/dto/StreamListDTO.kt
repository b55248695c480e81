/*
 * Holds one page of a stream list: its entities, title, paging keys, total count and optional
 * filter, campaign, coupon and logging extras.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Callers may omit filterList, coupons and total, which default to null, null and 0; every other
 * field must be passed.
 */
data class StreamListDTO(
    val filterList: List<PreviewFilterItemDTO>? = null,
    val entityList: List<CommonListEntity>?,
    val title: String?,
    val nextPageKey: String?,
    val total: Int = 0,
    val nextPageType: String?,
    val rouletteEvent: CampaignEvent?,
    val previewWidgetDisplayPageKey: String?,
    val coupons: Coupons? = null,
    val bypass: LoggingItemVO?
) : DTO
