package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 가격정보
 */
data class TravelWowMemberPriceVO(
        val price: List<TravelTextAttributeVO>? = null,    // 와우회원 특가
        val priceTag: List<TravelTextAttributeVO>? = null,
        val unitPrice: List<TravelTextAttributeVO>? = null,
        val wowMemberPriceValue: Long? = null

) : VO, Serializable
