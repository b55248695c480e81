package com.telvilia.mobile.commonui.template

/**
 * VO 데이터를 {@link ViewHolder}에 바인딩부터 해제까지 담당하는 인터페이스
 */
interface Binder<in T> {
    /**
     * {@link ViewHolder}에 VO를 바인딩하는 함수
     * @param viewHolder {@code VO}의 데이터가 바인딩될 타깃
     */
    fun bind(data: T, viewHolder: ViewHolder<*>)
    /**
     * {@link ViewHolder}에 VO 바인딩 해제를 위한 시점에 호출되는 함수
     * @param viewHolder {@code VO}의 데이터 바인딩 해제할 타깃
     */
    fun unbind(viewHolder: ViewHolder<*>) = Unit
}
