package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class AddToCartActionVO: 장바구니 담기 액션
 *
 * @property AddToCartVO: 액션에 대한 정보
 */
open class AddToCartActionVO(
    type: String? = null,
    data: AddToCartVO? = null
) : ActionVO<AddToCartVO>(type, data), Serializable
