package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * [Model 개요]
 * 소분류 그리드의 옵션(columnDivider, rowDivider) 객체 model입니다.
 * columnDivider :  세로선 / rowDivider: 가로선 객체 정보를 가지고 있습니다.
 * size : 세로선, 가로선의 두께 값입니다. 단위는 dp입니다.
 * color : 세로선, 가로선의 color값입니다.  ex)"#ff0000"
 * marginStart : 세로선이 P로부터 시작하는 거리 (-값을 가지면, P앞쪽부터 시작합니다.) 단위는 dp입니다.
 * marginEnd : P끝에서 부터 세로선/가로선이 끝나는 거리 (-값을 가지면, P 끝부분에서 줄어듭니다.) 단위는 dp입니다.
 * -----------------------------------------------------------------------------------------------
 * [Model <--> API 관계]
 * API내 대응 필드 명 : columnDivider(object), rowDivider(object)
 */
data class ProductItemDividerVO(val size: Int? = 0,
                                val color: String? = null,
                                val marginStart: Int? = 0,
                                val marginEnd: Int? = 0) : VO
