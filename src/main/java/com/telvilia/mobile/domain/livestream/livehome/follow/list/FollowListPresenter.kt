/*
 * Drives the followed-streamer list screen through the interactor: updateView starts a landing
 * load, scrolling near the end pages in more items, and two actions toggle push notifications. The
 * presenter is itself the LoadingCallback. Landing results replace the model's list and page key,
 * while next-page results append to the list and advance the key, and each result pushes the whole
 * list to the view. mLoadingNextPage allows one next-page load at a time and is cleared only by
 * the next-page callbacks. Push actions show loading around the call and fall back to a localized
 * toast when the failure carries no non-empty string.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.FollowListDTO
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class FollowListPresenter(private val interactor: FollowListContract.Interactor) : MvpBasePresenterModel<FollowListContract.View, FollowListModel>(), FollowListContract.Presenter<FollowListContract.View>, FollowListContract.LoadingCallback {


    private var mLoadingNextPage: Boolean = false

    override fun createModel(): FollowListModel = FollowListModel()

    /**
     * Example: with 20 streamers the threshold is 18, so positions 18 and 19 request more; with
     * two or fewer items, any position requests more.
     */
    fun onStreamerScrolled(position: Int, followStreamer: FollowStreamerItemDTO) {
        // Requests next page if current position is 2-left from the end of list.
        if (position >= getModel().streamers.size - 2) {
            requestNextPage()
        }
    }

    //region Landing
    override fun onLandingError(e: Throwable?) {
        getView().landingErrorTip(e)
    }

    override fun onLandingSuccess(landingDTO: FollowListDTO) {
        getModel().nextPageKey = landingDTO.nextPageKey
        // A null entityList keeps the previous list while the page key is still replaced; landing
        // passes true as the third argument, and next-page uses the default.
        landingDTO.entityList?.let { streamers ->
            getModel().streamers = streamers.toMutableList()
        }
        getView().setListData(getModel().streamers, landingDTO.userPushOneKeySwitchState, true)
    }
    //endregion

    //region NextPage
    override fun onNextPageFailed(e: Throwable?) {
        mLoadingNextPage = false
    }

    override fun onNextPageSuccess(nextPageDTO: FollowListDTO) {
        mLoadingNextPage = false
        getModel().nextPageKey = nextPageDTO.nextPageKey
        nextPageDTO.entityList?.let { streamers ->
            getModel().streamers.addAll(streamers)
        }
        getView().setListData(getModel().streamers, nextPageDTO.userPushOneKeySwitchState)
    }

    override fun requestNextPage() {
        if (mLoadingNextPage) {
            return
        }

        val nextPageKey = getModel().nextPageKey
        if (nextPageKey.isNullOrEmpty()) {
            // no next page!
            return
        }

        mLoadingNextPage = true
        interactor.requestNextPage(nextPageKey, this)
    }

    //endregion

    override fun updateNightPushStatus(position: Int, streamer: FollowStreamerItemDTO) {
        getView().showLoading(true)
        // The request asks for the opposite of the current flag, and a null streamerUserId is sent
        // as an empty string.
        interactor.switchNightPush(streamer.streamerUserId ?: "", !streamer.enableNightSend, object : FollowListContract.NightPushCallback {
            override fun onOpenNightPushSuccess(enable: Boolean) {
                getView().showLoading(false)
                // The streamer object is updated in place before its item is redrawn.
                streamer.enableNightSend = enable
                getView().changeItem(position, streamer)
            }

            override fun onOpenNightPushFailed(o: Any?) {
                getView().showLoading(false)
                // On failure the item is redrawn with its unchanged flag; a network error object
                // is not a String, so it falls back to the localized message.
                getView().changeItem(position, streamer)
                val msg = o as? String
                getView().showToast(msg?.takeIf { it.isNotEmpty() }
                        ?: getLocalizedString(R.string.toast_error_message))
            }
        })
    }

    override fun closeAllPush() {
        getView().showLoading(true)
        interactor.closeAllPush(object : FollowListContract.UnsubscribeAllCallBack {
            override fun onUnsubscribeAllSuccess(closedPushCount: Int) {
                getView().showLoading(false)
                getView().changeAllNotificationStatus(true)
                // The count may be -1 when the server reply lacked rdata.
                StreamTracker.sendUnsubscribeAll(closedPushCount)
            }

            override fun onUnsubscribeAllFail(o: Any?) {
                getView().showLoading(false)
                getView().changeAllNotificationStatus(false)
                val msg = o as? String
                getView().showToast(msg?.takeIf { it.isNotEmpty() }
                        ?: getLocalizedString(R.string.notification_clear_failed_and_try_again))
            }

        })
    }

    override fun updateView() {
        // Each call restarts from the first page, and the interactor also clears its validator.
        interactor.requestLanding(this)
    }

}
