package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/*
  투표 결과 DTO
 */
data class LivePollResultDTO(
    var pollInfo: PollResultInfoDTO,
    val optionList: List<PollResultItemDTO>?
) : DTO
