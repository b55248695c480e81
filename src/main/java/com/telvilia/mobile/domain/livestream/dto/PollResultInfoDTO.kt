/*
 * Mutable DTO with a poll's summary fields; liveBatchId defaults to an empty string when omitted.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PollResultInfoDTO
    (var id: Long,
     var title: String,
     var type: Int,
     var optionType: Int,
     var optionMaxNumber: Int,
     var paticipateCount: Long,
     var liveBatchId: String = ""): DTO
