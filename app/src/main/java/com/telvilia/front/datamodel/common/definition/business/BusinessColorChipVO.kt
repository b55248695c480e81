package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

// 컬러칩 데이터모델
open class BusinessColorChipVO(
    // 뷰 사이즈
    var chipSize : Int = 0,
    var innerBorderWidth : Int = 0,
    var outerBorderWidth : Int  = 0,
    // 내부 원 색상 - hex code
    var backgroundColor : String? = null,
    var outLineColor : String? = null,
    var insideStrokeWidth : Int   = 0,
    var insideStrokeColor : String?  = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
): Serializable
