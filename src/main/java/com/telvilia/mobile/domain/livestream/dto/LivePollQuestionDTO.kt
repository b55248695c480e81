package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 투표 조회 DTO
 */
data class LivePollQuestionDTO(
    var pollInfo: PollQuestionInfoDTO,
    val optionList: List<PollQuestionItemDTO>?,
) : DTO
