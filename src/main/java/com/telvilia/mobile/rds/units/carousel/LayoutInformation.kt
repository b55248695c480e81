package com.telvilia.mobile.rds.units.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * Carousel 아이템 간격(DP 단위)과 리스트 높이 설정
 */
data class LayoutInformation(val leftOffset: Int = 0, val topOffset: Int = 0, val rightOffset: Int = 0, val bottomOffset: Int = 0, val dividerOffset: Int = 0, val horizontalListHeight: Int = RecyclerView.LayoutParams.WRAP_CONTENT){

}
