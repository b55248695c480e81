/*
 * Splits FAQ replies into the viewer's own and others', with each list nullable.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ReplyMessagesDTO(
    val myReplies: List<FaqDTO>?,
    val otherReplies: List<FaqDTO>?
) : DTO
