/*
 * Keeps the AI chat message list in memory and stores the state of an in-progress polling
 * interaction in shared preferences so it can be picked up later. savePollingDetails writes the
 * polling fields with commit calls and adds the latest poll's duration to a running total.
 * getPendingPollingDetails reads them back, but only when a polling URL and interaction id exist
 * and the stored owner matches the current member. clearPollingDetails nulls the polling keys.
 * updateMessageList runs read-modify-write changes to the in-memory list one at a time under a
 * mutex.
 */
package com.telvilia.mobile.common.data.datasource.aichat

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import com.telvilia.mobile.platform.member.init.Member
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AiChatLocalDataSourceImpl : AiChatLocalDataSource, BaseSharedPreference {

    /**
     * Current chat messages; collectors of this flow see each list that updateMessageList assigns.
     */
    private val messageList = MutableStateFlow<List<AiChatMessage>>(emptyList())
    /**
     * Serialises updateMessageList so two concurrent updates cannot both read the same list and
     * drop one another's change.
     */
    private val mutex = Mutex()
    override fun getChatMessageStateFlow(): MutableStateFlow<List<AiChatMessage>> {
        return messageList
    }

    override suspend fun savePollingDetails(pollingDetails: AiChatLocalDataSource.PollingDetails) {
        getPref().commitString(KEY_POLLING_URL, pollingDetails.pollingUrl)

        // Accumulate the total time spent in polling
        val currentTotalTimeSpentInPolling =
            getPref().getLong(KEY_TOTAL_TIME_IN_SECONDS_SPENT_IN_POLLING, 0L)
        // For example, a stored total of 30 and a timeSpentInPreviousPoll of 10 store 40.
        // getPendingPollingDetails returns this total in timeSpentInPreviousPoll, so that field
        // holds one poll's time on save and the running total on load.
        getPref().commitLong(
            KEY_TOTAL_TIME_IN_SECONDS_SPENT_IN_POLLING,
            currentTotalTimeSpentInPolling + pollingDetails.timeSpentInPreviousPoll
        )
        // Records the current member as the owner of this poll; getPendingPollingDetails compares
        // against it.
        getPref().commitString(KEY_POLLING_OWNER_ID, Member.getMemberInfoCache().memberSrl)
        getPref().commitLong(KEY_POLL_INTERVAL_IN_SECONDS, pollingDetails.pollIntervalSeconds)
        getPref().commitString(KEY_LOADING_MESSAGE, pollingDetails.loadingMessage)
        getPref().commitString(KEY_LOADING_INDICATOR, pollingDetails.loadingIndicator)
        getPref().commitInt(KEY_POLL_COUNT, pollingDetails.pollingCount)
        getPref().commitString(KEY_CLIENT_INTERACTION_ID, pollingDetails.clientInteractionId)
        // The enum is stored by name and matched back by name when loading.
        getPref().commitString(KEY_INTERACTION_ORIGIN, pollingDetails.interactionOrigin.name)
    }

    override fun getPendingPollingDetails(): AiChatLocalDataSource.PollingDetails? {
        val pollingUrl = getPref().getString(KEY_POLLING_URL, "")
        val interactionId = getPref().getString(KEY_CLIENT_INTERACTION_ID, null)
        // A blank URL or blank interaction id means nothing is pending, and no other key is read.
        if (pollingUrl.isBlank() || interactionId.isBlank()) return null
        val pollIntervalInSeconds =
            getPref().getLong(KEY_POLL_INTERVAL_IN_SECONDS, 0L)
        val totalTimeSpentInPreviousPolling =
            getPref().getLong(KEY_TOTAL_TIME_IN_SECONDS_SPENT_IN_POLLING, 0L)
        val pollningOwnerId =
            getPref().getString(KEY_POLLING_OWNER_ID, null)
        val loadingMessage =
            getPref().getString(KEY_LOADING_MESSAGE, null)
        val loadingIndicator =
            getPref().getString(KEY_LOADING_INDICATOR, null)
        val pollingCount =
            getPref().getInt(KEY_POLL_COUNT, 0)
        val interactionOriginString =
            getPref().getString(KEY_INTERACTION_ORIGIN, null)
        // A missing or unrecognised stored name falls back to UNKNOWN rather than failing, as an
        // enum valueOf lookup would.
        val interactionOrigin =
            AiChatInteractionOrigin.entries.find { it.name == interactionOriginString }
                ?: AiChatInteractionOrigin.UNKNOWN
        // A poll saved under a different member, or with no stored owner while a member id is
        // present, yields null, so another account never resumes it.
        if (pollningOwnerId != Member.getMemberInfoCache().memberSrl) {
            return null // Only continue polling if it's the same owner
        }
        return AiChatLocalDataSource.PollingDetails(
            clientInteractionId = interactionId,
            pollingUrl = pollingUrl,
            pollIntervalSeconds = pollIntervalInSeconds,
            timeSpentInPreviousPoll = totalTimeSpentInPreviousPolling,
            loadingMessage = loadingMessage,
            loadingIndicator = loadingIndicator,
            pollingCount = pollingCount,
            interactionOrigin = interactionOrigin,
        )
    }

    /**
     * Writes null under the polling keys; once the URL or interaction id reads back blank,
     * getPendingPollingDetails reports nothing pending. The has-sent-message flag is kept.
     */
    override suspend fun clearPollingDetails() {
        getPref().commitString(KEY_CLIENT_INTERACTION_ID, null)
        getPref().commitString(KEY_POLLING_URL, null)
        getPref().commitString(KEY_POLL_INTERVAL_IN_SECONDS, null)
        getPref().commitString(KEY_LOADING_MESSAGE, null)
        getPref().commitString(KEY_LOADING_INDICATOR, null)
        getPref().commitString(KEY_POLL_COUNT, null)
        getPref().commitString(KEY_TOTAL_TIME_IN_SECONDS_SPENT_IN_POLLING, null)
        getPref().commitString(KEY_INTERACTION_ORIGIN, null)
    }

    /**
     * Persisted separately from the polling state and untouched by clearPollingDetails.
     */
    override suspend fun setUserHasSentMessage(hasSent: Boolean) {
        getPref().commitBoolean(HAS_SENT_MESSAGE, hasSent)
    }

    override suspend fun hasUserSentAnyMessageBefore(): Boolean {
        return getPref().getBoolean(HAS_SENT_MESSAGE, false)
    }

    /**
     * Every read and write in this class goes through this shared preferences instance.
     */
    override fun getPref(): CoupangSharedPref = CoupangSharedPref.getInstance()

    /**
     * Stored keys; renaming one leaves values already saved under the old string unreachable.
     */
    companion object {
        private const val HAS_SENT_MESSAGE = "chat_interaction_has_sent_message"
        private const val KEY_POLLING_URL = "chat_interaction_polling_url"
        private const val KEY_POLLING_OWNER_ID = "chat_interaction_polling_owner_id"
        private const val KEY_POLL_INTERVAL_IN_SECONDS =
            "chat_interaction_poll_interval_seconds"
        private const val KEY_TOTAL_TIME_IN_SECONDS_SPENT_IN_POLLING =
            "chat_interaction_total_time_in_seconds_spent_in_polling"
        private const val KEY_LOADING_MESSAGE = "chat_interaction_loading_message"
        private const val KEY_LOADING_INDICATOR = "chat_interaction_loading_indicator"
        private const val KEY_POLL_COUNT = "chat_interaction_polling_count"
        private const val KEY_CLIENT_INTERACTION_ID = "chat_interaction_client_interaction_id"
        private const val KEY_INTERACTION_ORIGIN = "chat_interaction_origin"
    }

    /**
     * The lambda gets a mutable copy, so mutating it in place does not change the current value
     * until the returned list is assigned.
     */
    override suspend fun updateMessageList(update: (List<AiChatMessage>) -> List<AiChatMessage>) {
        mutex.withLock {
            val currentList = messageList.value.toMutableList()
            val updatedList = update(currentList)
            messageList.value = updatedList
        }
    }
}
