package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * class AnchorProductVO: 리치 텍스트 타입 아이템에 대한 display 정보
 *
 * @property image: 상품 메인 이미지
 * @property anchorInfoFlexbox: 타이틀 및 브랜드명
 * @property addToCartInfo: 장바구니 담기 버튼
 * @property action: 아이템 선택 시 선택된 상품의 페이지로 이동 하는 액션 정의
 */
open class AnchorProductVO(
    var image: RichTextItemVO<*>? = null,
    var anchorInfoFlexbox: FlexBoxVO? = null,
    var addToCartInfo: DynamicComponentItemVO<*>? = null,
    var action: ActionVO<*>? = null
) : Serializable
