/*
 * Runs the search result list for either streams or creators, chosen by listType (1 or 2), and
 * also receives the interactor's callbacks. updateView loads the first page for the stored
 * keyword, and requestNextPageKey loads later pages with the key saved in the model. Each success
 * callback writes tracking fields into the items' schemas, appends the items to the model's list
 * (or replaces it on refresh) and passes the whole list to the view. Each request shows the
 * loading indicator and each callback hides it again, and unbinding the view cancels the
 * interactor's pending requests.
 */
package com.telvilia.mobile.domain.livestream.search.result

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.FollowListDTO
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.livehome.follow.list.FollowListContract
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class SearchResultPresenter(
        private val interactor: SearchContract.Interactor,
        private val followListInteractor: FollowListContract.Interactor?,
        private val listType: Int
) : MvpBasePresenterModel<SearchContract.View, SearchModel>(), SearchContract.Presenter<SearchContract.View>,
        SearchContract.Callback {

    override fun createModel(): SearchModel = SearchModel()

    /**
     * Asks for the next page once the bound row is among the last two of creatorList; with 20
     * items, positions 18 and 19 trigger it.
     */
    override fun onBindItem(position: Int) {
        if (position >= model().creatorList.size - 2) {
            requestNextPageKey()
        }
    }

    override fun onRequestCreatorSuccess(data: FollowListDTO, isRefresh: Boolean) {
        view().showLoading(false)

        // The key is stored before the list changes, so requestNextPageKey always uses the key
        // from the latest response.
        model().nextPageKey = data.nextPageKey

        if (isRefresh) {
            model().creatorList.clear()
        }

        // Each creator's exposure and click schemas get the page name and the stored source values
        // in their mandatory map, overwriting any earlier values for those keys, before the item
        // is added.
        data.entityList?.forEach { entity ->
            entity.bypass?.exposureSchemas?.forEach {
                it.mandatory["pageName"] = "liveCreatorSearchResult"
                it.mandatory["source"] = SpLiveStore.source2
                it.mandatory["sourceType"] = SpLiveStore.sourceType2
            }
            entity.bypass?.clickSchemas?.forEach {
                it.mandatory["pageName"] = "liveCreatorSearchResult"
                it.mandatory["source"] = SpLiveStore.source2
                it.mandatory["sourceType"] = SpLiveStore.sourceType2
            }

            model().creatorList.add(entity)
        }

        // The view receives the server's total and the whole accumulated list, not just this page.
        view().setCreatorListData(data.total, model().creatorList, isRefresh)
    }

    override fun onRequestError(error: Any?) {
        view().showLoading(false)

        // Only String errors are shown; a null message just hides the loading indicator.
        if (error is String) {
            view().showToastMessage(error)
        }
    }

    override fun onRequestStreamSuccess(data: StreamListDTO, isRefresh: Boolean) {
        view().showLoading(false)

        model().nextPageKey = data.nextPageKey

        if (isRefresh) {
            model().streamList.clear()
        }

        // Only LiveWidgetEntity items receive the page name and tracking fields; other entities
        // are added unchanged.
        data.entityList?.forEach { entity ->
            (entity as? LiveWidgetEntity)?.apply {
                pageName = "liveStreamSearchResult"

                bypass?.exposureSchemas?.forEach {
                    it.mandatory["pageName"] = pageName
                    it.mandatory["source"] = SpLiveStore.source2
                    it.mandatory["sourceType"] = SpLiveStore.sourceType2
                }
                bypass?.clickSchemas?.forEach {
                    it.mandatory["pageName"] = pageName
                    it.mandatory["source"] = SpLiveStore.source2
                    it.mandatory["sourceType"] = SpLiveStore.sourceType2
                }
            }

            model().streamList.add(entity)
        }

        view().setStreamListData(data.total, model().streamList, isRefresh)
    }

    override fun onSubscribeLiveStreamFail(error: Any?) {
        view().showLoading(false)

        // Uses the generic localized message for null, empty or non-String errors, such as a
        // network error object.
        val errorMessage = if (error is String? && !error.isNullOrEmpty()) {
            error
        } else {
            getLocalizedString(R.string.notification_clear_failed_and_try_again)
        }

        view().showToastMessage(errorMessage)
    }

    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, subscribe: Boolean) {
        view().showLoading(false)

        val message = if (subscribe) {
            getLocalizedString(R.string.live_stream_notification_is_set)
        } else {
            getLocalizedString(R.string.live_stream_notification_is_clear)
        }
        view().showToastMessage(message)

        // After the toast, the view is told which batch changed and its new subscription state.
        view().onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
    }

    /**
     * Only numeric keys above 1 load more: "3" requests page 3, while null, "1" or a non-numeric
     * key ends paging, and a listType other than 1 or 2 requests nothing.
     */
    override fun requestNextPageKey() {
        val key = model().nextPageKey

        if (key != null) {
            val pageNumber = key.toIntOrNull()

            if (pageNumber == null || pageNumber <= 1) {
                return
            }

            when (listType) {
                1 -> {
                    view().showLoading(true)
                    interactor.requestStreamData(model().keyword, model().nextPageKey, this)
                }
                2 -> {
                    view().showLoading(true)
                    interactor.requestCreatorData(model().keyword, model().nextPageKey, this)
                }
            }
        }
    }

    override fun subscribeLiveStream(liveRoomBatchId: String, subscribe: Boolean) {
        view().showLoading(true)
        interactor.subscribeLiveStream(liveRoomBatchId, subscribe, this)
    }

    /**
     * The interactor's pending requests are cancelled once the view is unbound.
     */
    override fun unbindView() {
        super.unbindView()
        interactor.cancel()
    }

    override fun updateKeyword(keyword: String) {
        model().keyword = keyword
    }

    /**
     * Requests the opposite of the streamer's current night-push flag; the item itself changes
     * only when the callback arrives.
     */
    override fun updateNightPushStatus(position: Int, streamer: FollowStreamerItemDTO) {
        view().showLoading(true)

        followListInteractor?.switchNightPush(streamer.streamerUserId
                ?: "",
                !streamer.enableNightSend,
                object : FollowListContract.NightPushCallback {
                    override fun onOpenNightPushSuccess(enabled: Boolean) {
                        view().showLoading(false)
                        // Stores the state the callback reports, not the requested one, then
                        // redraws the row.
                        streamer.enableNightSend = enabled
                        view().changeItem(position, streamer)
                    }

                    override fun onOpenNightPushFailed(error: Any?) {
                        view().showLoading(false)
                        // Redraws the row from the unchanged streamer, so it shows the flag as it
                        // was before the request.
                        view().changeItem(position, streamer)

                        val errorMessage = if (error is String? && !error.isNullOrEmpty()) {
                            error
                        } else {
                            getLocalizedString(R.string.toast_error_message)
                        }
                        view().showToastMessage(errorMessage)
                    }
                })
    }

    /**
     * Always passes a null page key, which the interactor treats as a fresh search: it clears the
     * duplicate check, and the results replace the list.
     */
    override fun updateView() {
        when (listType) {
            1 -> {
                view().showLoading(true)
                interactor.requestStreamData(model().keyword, null, this)
            }
            2 -> {
                view().showLoading(true)
                interactor.requestCreatorData(model().keyword, null, this)
            }
        }
    }
}
