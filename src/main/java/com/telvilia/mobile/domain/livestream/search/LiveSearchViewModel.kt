/*
 * Holds the search screen's shared UI state as LiveData: the current SearchAction, a keyword
 * chosen from history, the keyword to search, and the recommended-streamer list. Views push
 * changes through the setters and observe the read-only LiveData views. fetchRecommendedStreamers
 * fills the streamer list from a network call. logSearchClick sends a click event built from
 * source values held in SpLiveStore. A companion holds a session id shared by all instances.
 */
package com.telvilia.mobile.domain.livestream.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.LiveSearchRecommendStreamerDTO
import com.telvilia.mobile.domain.livestream.log.schema.LiveViewerClickSearchButton
import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.callback.HttpResponseCallback

class LiveSearchViewModel : ViewModel() {
    /**
     * Starts at SWITCH_RECOMMEND so observers get a value at once; the other three start empty, so
     * their observers fire only after a setter or the fetch.
     */
    private val searchActionData = MutableLiveData(SearchAction.SWITCH_RECOMMEND)
    private val historyKeyword = MutableLiveData<String>()
    private val searchKeyword = MutableLiveData<String>()
    private val streamerData = MutableLiveData<LiveSearchRecommendStreamerDTO>()

    internal class LiveSearchRecommendStreamerResponse : NestedJsonResponse<LiveSearchRecommendStreamerDTO>()

    /**
     * These read-only views let only this class's setters and the fetch change the state.
     */
    val historyKeyword1: LiveData<String>
        get() = historyKeyword

    val searchAction: LiveData<SearchAction>
        get() = searchActionData

    val searchKeyword1: LiveData<String>
        get() = searchKeyword

    val streamerData1: LiveData<LiveSearchRecommendStreamerDTO>
        get() = streamerData

    fun setSearchAction(action: SearchAction) {
        searchActionData.setValue(action)
    }

    fun setHistoryKeyword(keyword: String) {
        historyKeyword.setValue(keyword)
    }

    fun setSearchKeyword(keyword: String) {
        searchKeyword.setValue(keyword)
    }

    fun fetchRecommendedStreamers(coupangNetwork: CoupangNetwork) {
        coupangNetwork.get(
            buildUrl("/modular/v1/endpoints/12385/api/v1/viewer/search/recommended-creators"),
            LiveSearchRecommendStreamerResponse::class.java
        ).build()
            .execute(object : HttpResponseCallback<LiveSearchRecommendStreamerResponse>() {
                // A null response or a null rdata leaves streamerData unchanged, so observers keep
                // the last list and no error reaches them.
                public override fun onResponse(response: LiveSearchRecommendStreamerResponse?) {
                    if (response == null) {
                        return
                    }
                    val data = response.rdata
                    if (data == null) {
                        return
                    }
                    streamerData.setValue(data)
                }
            })
    }

    /**
     * Builds the event from the page name liveSearch, SpLiveStore's current source and source
     * type, the keyword and the method's alias (HISTORY sends history), then sends it.
     */
    fun logSearchClick(keyword: String, method: SearchMethod) {
        val log = LiveViewerClickSearchButton.Builder().apply {
            setPageName("liveSearch")
            setSource(SpLiveStore.getSource2())
            setSourceType(SpLiveStore.getSourceType2())
            setFeedsId("-1")
            setSearchKeyword(keyword)
            setMethod(method.alias)
        }.build()

        FluentLogger.createEventBuilder()
            .withSchema(log)
            .send()
    }

    enum class SearchAction {
        SWITCH_RECOMMEND,
        SWITCH_SEARCH_RESULT,
        HIDE_KEYBOARD
    }

    enum class SearchMethod(alias: String) {
        TYPING("typing"),
        HISTORY("history");
        val alias: String

        init {
            this.alias = alias
        }
    }

    companion object {
        /**
         * Static, so one value is shared by every instance for the whole process; it stays 0 until
         * setSessionId is called.
         */
        private var sessionId = 0

        fun setSessionId(sessionId: Int) {
            Companion.sessionId = sessionId
        }

        fun getSessionId(): Int {
            return sessionId
        }
    }
}
