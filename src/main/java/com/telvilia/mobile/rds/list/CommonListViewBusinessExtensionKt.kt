package com.telvilia.mobile.rds.list

import com.telvilia.front.datamodel.common.definition.rds.container.CommonListVO
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.pxToDp

private val narrowScreenThreshold = 411

/*
* rds list viewtype width 변경
* 1번 위치부터 3번까지 padding 만큼 빼줌 처리
*/
fun CommonListView.applyLayoutWidth(vo: CommonListVO?, index: Int) {
    val screenWidth = context.pxToDp(context.getScreenShortSide())
    // Screens 411dp and wider use 84% of the width, narrower ones use 92%. For example, 360dp
    // gives 331dp.
    val widthRatio = if (screenWidth >= narrowScreenThreshold) 0.84 else 0.92
    val paddingStart = vo?.padding?.start?.toInt() ?: 0 // padding dp 값
    val paddingEnd = vo?.padding?.end?.toInt() ?: 0 // padding dp 값

    // Indexes 0 to 2 use the full width minus the padding from vo. For example, 360dp with 16dp on
    // each side gives 328dp.
    val width = if (index in 0..2) {
        screenWidth - paddingStart - paddingEnd
    } else {
        (screenWidth * widthRatio).toInt()
    }
    this.setFixedItemWidth(width)
}
