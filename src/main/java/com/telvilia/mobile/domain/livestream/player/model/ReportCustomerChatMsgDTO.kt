/*
 * Immutable report of one chat message, carrying its text, its sender's identifiers and nickname,
 * its live batch id and the reason given, typed as a DTO.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ReportCustomerChatMsgDTO(
        val liveBatchId: String,
        val memberSrl: String,
        val message: String,
        val nickName: String,
        val userIdType: Int,
        val userImId: String,
        val reportReason: String
) : DTO {
    companion object {
        const val FROM_HISTORY = 0
        const val FROM_IM = 1
    }
}
