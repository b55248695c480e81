package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is nullable; a null replyType means isVendor is false.
 */
data class FaqDTO(
    val liveId: String?,
    val customerNickName: String?,
    val customerQuestion: String?,
    val replierAnswer: String?,
    val replyType: Int?,
) : DTO {
    // reply type 1 marks an answer from the vendor
    fun isVendor(): Boolean = replyType == 1
}
