package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class AddToCartVO: 장바구니 도메인 구분
 *
 * @property id: 아이템 id
 * @property itemId: 아이템 gsd number
 * @property vendorItemId: vendor item id
 * @property categoryId: 카테고리 id
 * @property buttonType: 버튼 타입
 * @property adultAuthPolicy: 구매시 성인인증이 필요한지 여부 결정
 * @property productTitle: 상품 이름
 * @property brand: 브렌드 이름
 * @property salesPrice: 판매 가격
 * @property isMultiVi: 멀티 vi 매핑 사용?
 * @property referrer: 요청 url
 * @property logging: 컨테이너와 아이템이 포함된 log 정보
 */
open class AddToCartVO(
    var id: String? = null,
    var itemId: String? = null,
    var vendorItemId: String? = null,
    var categoryId: String? = null,
    var buttonType: String? = null,
    var adultAuthPolicy: String? = null,
    var onSuccessPopupPageUrl: String? = null,
    var productTitle: String? = null,
    var brand: String? = null,
    var salesPrice: Double = 0.0,
    var isMultiVi: Boolean = false,
    var referrer: String? = null,
    var logging: Any? = null
) : Serializable
