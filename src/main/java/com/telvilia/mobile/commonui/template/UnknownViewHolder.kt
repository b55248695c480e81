package com.telvilia.mobile.commonui.template

/**
 * 요구되는 ViewType을 다루고 있지 않은 경우
 * viewTypeVal이 unknown인 경우
 * */
data class UnknownViewHolder(val viewTypeVal: String) : EmptyViewHolder()
