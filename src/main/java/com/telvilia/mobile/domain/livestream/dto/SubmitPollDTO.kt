/*
 * Pairs one poll id with the list of chosen option ids.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SubmitPollDTO(
        val pollId: Long,
        val optionIds: ArrayList<Long>) : DTO {
}
