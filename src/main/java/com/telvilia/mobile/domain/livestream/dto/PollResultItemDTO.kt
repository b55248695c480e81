/*
 * Mutable DTO for one poll option's result, with percent kept as a String.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PollResultItemDTO
    (var id: Long,
     var optionContent: String,
     var isRight: Int,
     var count: Long,
     var percent: String): DTO
