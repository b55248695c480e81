package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 상태바 표현을 담고 있는 VO
 */
data class StatusBarContentVO(
    /**
     * 접혀지는 헤더(Shrunk Area)영역에 대한 상태바 표현
     * [AreaStatusBarContentVO] 참조
     */
    val shrunkArea: AreaStatusBarContentVO?,

    /**
     * 펼쳐지는 헤더(expanded Area)영역에 대한 상태바 표현
     * [AreaStatusBarContentVO] 참조
     */

    val expandedArea: AreaStatusBarContentVO?
) : VO {

}
