package com.telvilia.mobile.domain.sdp.dto

/**
 * fallbackPdd is null when not supplied, so the fallback check must allow for that.
 */
class SwitchRocketMarketWithPdd(
        /**
         * 상품단 통합(pdd & switchrocketmarket) fallback 여부체크를 위한 deliveryFlex 데이터
         */
        val fallbackPdd: DeliveryFlexBoxItemDTO? = null
) : BaseIntegratedItemDTO<ProductDetailSwitchRocketMarketWithPdd, JsonSwitchRocketMarketWithPdd>()
