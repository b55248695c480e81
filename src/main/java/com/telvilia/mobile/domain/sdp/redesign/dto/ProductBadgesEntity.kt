package com.telvilia.mobile.domain.sdp.redesign.dto

/**
 * 성급, 소상공인, 리뷰정보, 브랜드샵 진입, 패션브랜드샵 진입 등의 특수 information 처리를 위한 Entity
 */
class ProductBadgesEntity: BaseEntity<ProductBadgesItemDTO>()
