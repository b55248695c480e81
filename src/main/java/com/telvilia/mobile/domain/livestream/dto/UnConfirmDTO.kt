package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * @property rewardList 수령 가능한 이벤트 리스트
 */
data class UnConfirmDTO (
    val rewardList: List<UnConfirmGiftDTO>?
) : DTO
