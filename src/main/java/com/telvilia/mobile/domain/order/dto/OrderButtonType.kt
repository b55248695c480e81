package com.telvilia.mobile.domain.order.dto

/**
 * 주문하기 Button flow Type
 * CLICK : button 을 Click 하는 경우 orderRequestUrl 을 호출에 로직 수행
 * SWIPE : button 을 옆으로 밀어서 주문하는 경우 Project 쪽에서 orderRequest 호출을 위한 로직 필요
 */
enum class OrderButtonType {
    /**
     * OrderButtonVO defaults to this, so buttons without a type act as click buttons.
     */
    CLICK,
    SWIPE
}
