package com.telvilia.mobile.domain.sdp.dto

/**
 * SDP 컴포넌트 배송 상품 DTO
 */
data class DeliveryItemDTO(val pddList: List<DeliveryItemInfo>? = null) : BaseItemDTO()
