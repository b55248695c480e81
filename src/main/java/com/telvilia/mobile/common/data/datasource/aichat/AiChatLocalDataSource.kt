/*
 * Declares local storage for AI chat: an observable message list, the details of one pending poll,
 * and a flag for whether the user has sent a message.
 */
package com.telvilia.mobile.common.data.datasource.aichat

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import kotlinx.coroutines.flow.StateFlow

interface AiChatLocalDataSource {
    fun getChatMessageStateFlow(): StateFlow<List<CommonListEntity>>
    /**
     * Takes a transform from the current list to the new one, so changes are applied to the latest
     * state rather than replacing it.
     */
    suspend fun updateMessageList(update: (List<CommonListEntity>) -> List<CommonListEntity>)
    suspend fun savePollingDetails(pollingDetails: PollingDetails)
    fun getPendingPollingDetails(): PollingDetails?
    suspend fun getTotalTimeInSecondsSpentInPolling(): Long
    suspend fun clearPollingDetails()
    suspend fun setUserHasSentMessage(hasAny: Boolean)
    suspend fun hasUserSentAnyMessageBefore(): Boolean

    data class PollingDetails(
        val clientInteractionId: String,
        val pollingUrl: String,
        val pollIntervalSeconds: Long,
        val timeSpentInPreviousPoll: Long,
        val loadingMessage: String?,
        val loadingIndicator: String?,
        val pollingCount: Int,
        val interactionOrigin: AiChatInteractionOrigin,
    )
}
