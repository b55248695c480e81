package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO

import java.io.Serializable

/**
 * All properties are mutable and have defaults, so an empty construction gives one row, zero gaps
 * and zero widths, with null style strings.
 */
open class ProductListStyleVO(
    var rowCount: Int = 1 , // row 갯수
    var divider: String? = null, // 아이템 사이 디바이더 타입
    var itemWidthStyle: String? = null, // 아이템 너비 타입
    var itemGridThreshold: Int = 0, // 아이템 그리드 임계값
    var padding: PaddingVO? = null, // 상하좌우 패딩
    var columnGap: Int = 0, // 아이템 간 좌우 간격
    var rowGap: Int = 0, // 아이템 간 상하 간격
    var itemWidthByHorizontalAmount: Float = 0.0F, // 아이템 너비 조절 horizontal amount
    var itemWidthByFixedValue: Int = 0, // 아이템 너비 고정
    var itemHeightStyle: String? = null // 아이템 높이 타입
) : Serializable
