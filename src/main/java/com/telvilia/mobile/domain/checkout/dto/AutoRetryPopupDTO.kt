package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO

data class AutoRetryPopupDTO(
    val popup: AutoRetryPopup,
    val nextRetryTime: Long, //나중에 팝업 보여줄 시간담기
    val repeatCount: Int // 반복횟차
):VO {
    fun isAvailable(): Boolean {
        return nextRetryTime > SystemClockProvider.currentTime() // 보여줄시간이 현재시간보다 큰지
    }

    /**
     * -1 means unlimited; a limit of 3 allows counts 0 to 2. Null when no limit is set; 0 gives
     * false.
     */
    fun isRetryAvailable(): Boolean? {
        popup.repeatCount?.let {
            return it == -1 || it > 0 && it > repeatCount // -1 이거나 팝업 반복설정횟수보다 repeatCount(반복횟수)가 아직 작을경우 -> 자동재시도 가능
        } ?: kotlin.run {
            return null
        }
    }
}
