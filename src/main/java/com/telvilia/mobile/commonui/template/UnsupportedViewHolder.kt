package com.telvilia.mobile.commonui.template

/**
 * ViewType에 해당하는 노드를 생성하지 못한 경우
 * */
data class UnsupportedViewHolder(val type: ViewType) : EmptyViewHolder(type)
