/*
 * Trade-in option item with a nullable program value, typed by two widget VO types.
 */
package com.telvilia.mobile.domain.sdp.dto

class TradeInOptionDTO(
    val program: String? = null
) : BaseIntegratedItemDTO<TradeInOptionWidgetVO, JsonTradeInOptionWidgetVO>()
