/*
 * Holds one poll answer option whose mutable checked flag starts false.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PollQuestionItemDTO(
        var id: Long,
        var optionContent: String,
        var checked: Boolean = false
) : DTO
