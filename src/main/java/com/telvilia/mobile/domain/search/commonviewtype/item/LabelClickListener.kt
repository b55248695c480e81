package com.telvilia.mobile.domain.search.commonviewtype.item

/**
 * Single-method contract. The position is whatever the caller passes.
 */
interface LabelClickListener {
    // 특정 배지 위치 클릭 이벤트를 수신할 리스너
    fun onLabelClick(position: Int)
}
