/*
 * Represents a chat history loading row in a list, optionally holding an AiChatError, and supplies
 * no logging data.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO

data class ChatHistoryLoadingPlaceholderEntity(val error: AiChatError?): CommonListEntity, VO {
    override fun getCommonViewType(): CommonViewType = CommonViewType.CHAT_HISTORY_LOADING_PLACEHOLDER
    override fun getLoggingVO(): LoggingVO? = null
}
