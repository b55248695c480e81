/*
 * Describes one poll question by id, title and integer type codes, with a nullable display time.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PollQuestionInfoDTO(
        var id: Long,
        var displayTime: Long?,
        var title: String,
        var type: Int,
        var optionType: Int,
        var liveBatchId: String = ""
) : DTO
