/*
 * Wraps one optional card banner info value as a BaseItemDTO item, defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.CardBannerInfoVO

data class WowCardBannerDTO(
    val cardBannerInfo: CardBannerInfoVO? = null
) : BaseItemDTO()
