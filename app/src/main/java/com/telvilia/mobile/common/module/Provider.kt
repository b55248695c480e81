package com.telvilia.mobile.common.module

/**
 * Provider는 인스턴스를 생성하여 제공하는 역활을 한다.
 *
 * @param T 모듈 생성될 타입
 */
interface Provider<out T> {
    /**
     * T is covariant, so a subtype provider fits a supertype slot.
     */
    fun get(): T
}
