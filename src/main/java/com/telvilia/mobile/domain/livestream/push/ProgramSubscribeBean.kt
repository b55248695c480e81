package com.telvilia.mobile.domain.livestream.push

/**
 * 예정된 방송 알림 bean
 */
class ProgramSubscribeBean {
    /** 알림 값 별칭입니다.  */
    var value: String = ""

    /** 활성화/비활성화 여부입니다.  */
    var isEnabled: Boolean = false

    /** 체크 여부입니다.  */
    var isChecked: Boolean = false
}
