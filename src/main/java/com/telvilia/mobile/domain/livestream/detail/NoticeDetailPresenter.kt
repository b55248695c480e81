/*
 * Drives a notice-detail screen: init stores the batch id and batch name in the model and requests
 * the landing page, and the landing success callback reshapes the entity list before pushing
 * coupons, list data and switch data to the view. Paging keeps the nextPageKey/nextPageType pair
 * in the model's title and author fields, and each further page is appended to the same items
 * list. Subscription toggles go through the interactor, then show a toast, update the view and
 * save the choice in a lazily created push data store. Event detail is fetched on demand and
 * cached in the model, and unbindView cancels the work of all three interactors.
 */
package com.telvilia.mobile.domain.livestream.detail

import android.app.Activity
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.CouponEventEntity
import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity
import com.telvilia.mobile.domain.livestream.dto.TextEntity
import com.telvilia.mobile.domain.livestream.dto.initparams.NoticeDetailInitParams
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class NoticeDetailPresenter(interactor: NoticeDetailContract.Interactor,
                            rewardInteract: RewardContract.GetInteractor,
                            eventInteractor: LuckyDrawContract.Interactor)
    : MvpBasePresenterModel<NoticeDetailContract.View, NoticeDetailModel>(),
        NoticeDetailContract.Presenter<NoticeDetailContract.View>,
        LuckyDrawContract.Callback,
        NoticeDetailContract.Callback {

    private val noticeInteractor: NoticeDetailContract.Interactor = interactor
    private val rewardInteractor: RewardContract.GetInteractor = rewardInteract
    private val luckyDrawInteractor: LuckyDrawContract.Interactor = eventInteractor
    /**
     * Built on first use, which only happens after a successful subscription change, so the shared
     * preferences are not opened before then.
     */
    private val pushDataStore: Lazy<RxPushDataStore> = lazy { createPushDataStore() }

    override fun createModel(): NoticeDetailModel {
        return NoticeDetailModel()
    }

    override fun init(initParams: NoticeDetailInitParams) {
        model().liveRoomBatchId = initParams.batchId
        model().liveType = initParams.batchName
        // The result comes back through onLandingSuccess or onLandingError on this presenter.
        noticeInteractor.requestLanding(model().liveRoomBatchId, model().liveType, this)
    }

    override fun onQueryEventDetailFailed(msg: String) {
    }

    override fun onGetEventDetailSuccess(resultData: EventDetailDTO) {
        model().eventDetail = resultData.eventSimple
    }

    /**
     * The query is asynchronous, so a call with no cached detail returns null and starts a fetch,
     * and a later call returns what onGetEventDetailSuccess stored; subtitle holds the event id
     * set while processing the landing list.
     */
    override fun getEventDetail(): EventSimpleDetail? {
        if (model().eventDetail == null) {
            luckyDrawInteractor.queryEventDetail(model().liveRoomBatchId, model().subtitle, this)
        }
        return model().eventDetail
    }

    override fun requestNextPage() {
        // A null or empty page key means there are no more pages, so no request is sent.
        if (model().title?.isNotEmpty() == true) {
            noticeInteractor.requestNextPage(model().title, model().author, model().liveRoomBatchId, model().liveType, this)
        }
    }

    override fun onNextPageSuccess(nextPageDTO: StreamListDTO) {
        model().title = nextPageDTO.nextPageKey
        model().author = nextPageDTO.nextPageType
        val streamList = nextPageDTO.entityList
        // A null or empty page adds nothing, but the page key still advances and the view is still
        // refreshed with the existing items.
        if (streamList != null && streamList.isNotEmpty()) model().items.addAll(streamList)
        view().setListData(model().items)
    }

    override fun onLandingSuccess(landingDTO: StreamListDTO) {
        model().title = landingDTO.nextPageKey
        model().author = landingDTO.nextPageType
        // With a null entityList the previous items are kept; otherwise the title and switch
        // entries may be removed before the list is stored.
        landingDTO.entityList?.let { model().items = processEntityList(it.toMutableList()) }
        view().setCoupons(landingDTO.coupons)
        view().setListData(model().items)
    }

    override fun subscribeLiveStream(liveRoomBatchId: String, subscribe: Boolean) {
        noticeInteractor.subscribeLiveStream(liveRoomBatchId, subscribe, this)
    }

    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, subscribe: Boolean) {
        val text = if (subscribe) {
            getLocalizedString(R.string.live_stream_notification_is_set)
        } else {
            getLocalizedString(R.string.live_stream_notification_is_clear)
        }
        view().showToastMessage(text)
        view().onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
        // Saved only on success and after the view is updated, so the stored subscription follows
        // the server result.
        getPushDataStore().saveLiveBatchSubscription(liveRoomBatchId, subscribe)
    }

    override fun onSubscribeLiveStreamFail(failReason: Any?) {
        // Only a non-empty String reason is shown; null, an empty string or any other type falls
        // back to the localized retry message.
        val errMsg = if (failReason is String && !failReason.isNullOrEmpty()) {
            failReason
        } else {
            getLocalizedString(R.string.notification_clear_failed_and_try_again)
        }
        view().showToastMessage(errMsg, true)
    }

    override fun getMarketingLink(roomId: String) {
        view().showLoadingProgress()
        // The view itself is passed as the callback, so the result goes straight to it rather than
        // through this presenter.
        rewardInteractor.getMarketingLink(roomId, view())
    }

    override fun onLandingError(data: Any?) {
        val response: NestedJsonResponse? = data as? NestedJsonResponse
        // Only the "RET901" data code is handled; other codes, or data that is not a
        // NestedJsonResponse, are ignored.
        when (response?.dataCode) {
            "RET901" -> {
                StreamTracker.sendSimpleEndClick(8)
                (view() as? Fragment)?.activity?.let { activity ->
                    navigateToLiveRoom(activity)
                }
            }
        }
    }

    override fun unbindView() {
        super.unbindView()
        noticeInteractor.cancelRequests()
        rewardInteractor.cancel()
        luckyDrawInteractor.cancel()
    }

    /**
     * Drops a title entry whose second line is blank, tags the streamer entries for this page
     * and hands the switch entry to the view instead of keeping it in the list.
     */
    private fun processEntityList(landingList: MutableList<CommonListEntity>): MutableList<CommonListEntity> {
        // These hold the id and follow state of the last StreamerEntity in the list, and they are
        // later copied onto the switch entry.
        var streamerUserId = ""
        var follow = false
        var choiceTabIndex = -1
        var curatedIndex = -1
        var switchIndex = -1
        landingList?.find { it is TextEntity }?.let {
            val titleList = (it as TextEntity).text
            // Only the first TextEntity is checked, and it is dropped only when a second text line
            // exists and is blank; a missing second line keeps it.
            if (titleList?.getOrNull(1)?.text?.isBlank() == true) {
                landingList.remove(it)
            }
        }
        var curTabIdx = 0
        // Indices are counted after the title removal, so they match the list as it stands here.
        landingList.iterator().forEach {
            if (it is StreamerEntity) {
                when (it.streamerType) {
                    "CREATOR" -> choiceTabIndex = curTabIdx
                    "VENDOR" -> curatedIndex = curTabIdx
                }
                // A null id becomes "-1", and a liveType that is not an integer string becomes -1,
                // e.g. "abc" gives -1 and "3" gives 3.
                streamerUserId = it.streamerUserId ?: "-1"
                follow = it.followState
                it.pageName = "noticeDetail"
                it.roomBatchId = model().liveRoomBatchId ?: ""
                it.liveType = model().liveType?.toIntOrNull() ?: -1
            }
            else if (it is SwitchEntity) {
                switchIndex = curTabIdx
            } else if (it is CouponEventEntity) {
                it?.event?.eventFlagList?.firstOrNull()?.let { event ->
                    model().subtitle = event.eventId
                    // Every coupon entry with a flag starts a query, and subtitle keeps the event
                    // id of the last one.
                    luckyDrawInteractor.queryEventDetail(model().liveRoomBatchId, event.eventId, this)
                }
            }
            curTabIdx++
        }
        // Only when both a CREATOR and a VENDOR entry exist is the CREATOR entry flagged; with
        // duplicates, the last index of each type wins.
        if (choiceTabIndex != -1 && curatedIndex != -1) {
            (landingList?.getOrNull(choiceTabIndex) as? StreamerEntity)
                ?.hasMultiStreamer = true
        }
        (landingList?.getOrNull(switchIndex) as? SwitchEntity)?.apply {
            liveBatchName = ""
            this.streamUserId = streamerUserId
            this.follow = follow
            view().setSwitchData(this)
            // A switchIndex of -1 makes getOrNull return null, so nothing is removed. For example,
            // [Text with a blank second line, Streamer, Switch] loses the text entry, leaving the
            // switch at index 1, which is then removed and leaves [Streamer].
            landingList.removeAt(switchIndex)
        }
        return landingList
    }

    private fun navigateToLiveRoom(activity: Activity) {
        val roomId = model().liveRoomBatchId
        val curLiveBatchId = model().nextPageKey
        LiveRoomLauncher.launch(activity) {
            liveType(2)
            batchId(roomId)
            streamerId(curLiveBatchId)
        }
        // The detail screen is closed right after the launch instead of staying under the live
        // room.
        activity.finish()
    }

    private fun getPushDataStore() = pushDataStore.value

    private fun createPushDataStore(): RxPushDataStore {
        return RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }
}
