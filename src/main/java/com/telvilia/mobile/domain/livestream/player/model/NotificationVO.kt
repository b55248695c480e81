/*
 * Groups a notification's messages, left icon, status and version; type stays nullable despite its
 * default, while liveRoomBatchId can never be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class NotificationVO(val messages: List<MessageVO>?,
                    val type: String? = "",
                    val leftIcon: ImageVO?,
                    val liveRoomBatchId : String ="",
                    val status: Int,
                    val version: Int): DTO{
}
