package com.telvilia.mobile.domain.livestream.push

/**
 * 방송 알림 bean
 */
class SubscribeBean {
    /**
     * 알림 값 별칭
     */
    var value: String = ""

    /**
     * 활성화/비활성화 여부
     */
    var isEnabled: Boolean = false

    /**
     * 체크 여부
     */
    var isChecked: Boolean = false
}
