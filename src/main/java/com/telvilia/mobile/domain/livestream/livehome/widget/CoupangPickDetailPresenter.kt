/*
 * A presenter that drives a paged live stream list screen together with its calendar filters and
 * push subscription toggles. View actions go to the two interactors with the presenter passed as
 * the callback, and the interactor results come back through the on...Success and on...Failed
 * methods, which update the model and then the view. The model carries the date, category and tag
 * filters and the next page key and type, so the first landing load has to succeed before
 * requestNextPage can fetch anything. Successful subscription changes and push status queries are
 * also written to a preference-backed push store.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.IconTipsEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class CoupangPickDetailPresenter constructor(
        private val interactor: CoupangPickDetailContract.Interactor,
        private val manualPushInteractor: ManualPushContract.Interactor
) : MvpBasePresenterModel<CoupangPickDetailContract.View, CoupangPickDetailModel>(),
        CoupangPickDetailContract.Presenter<CoupangPickDetailContract.View>,
        CoupangPickDetailContract.ViewCallback, ManualPushContract.MarketingPushCallback, ManualPushContract.Callback {

    /**
     * Built on first use only, so the shared preferences are not read until a subscription
     * succeeds or a push status query returns.
     */
    private val dataStore: RxPushDataStore by lazy {
        RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }

    /**
     * The loading indicator shown here is hidden in onSubscribeManualPushResult, which receives
     * the outcome of openMarketingPush because this presenter is passed as its callback.
     */
    override fun openMarketPush() {
        view().showLoadingProgress()
        manualPushInteractor.openMarketingPush(true, this)
    }

    override fun createModel(): CoupangPickDetailModel {
        return CoupangPickDetailModel()
    }

    /**
     * A null argument keeps the filter already stored in the model. For example, with categoryId
     * "A" stored, calling requestLanding(null, null, null) reloads with "A", so a refresh keeps
     * the current filters.
     */
    override fun requestLanding(date: String?, categoryId: String?, tagId: String?) {
        model().date = date ?: model().date
        model().categoryId = categoryId ?: model().categoryId
        model().tagId = tagId ?: model().tagId
        // The loading indicator is hidden in onLandingSuccess, while onLandingFailure only shows
        // the error and ends the refresh state.
        interactor.requestLanding(model().date, model().categoryId, model().tagId, this)
        view().showLoadingProgress()
    }

    override fun requestNextPage() {
        val nextPageKey = model().nextPageKey
        // A null, empty or "-1" key means there are no more pages, so the call returns without a
        // request and without a loading indicator.
        if (!nextPageKey.isNullOrEmpty() && nextPageKey != "-1") {
            // The stored filters are sent again so that the next page belongs to the same filtered
            // list as the landing load.
            interactor.requestNextPage(nextPageKey, model().nextPageType, model().date,
                    model().categoryId, model().tagId, this)
        }
    }

    override fun requestCalendarData() {
        interactor.requestCalendarData(this)
    }

    override fun subscribeLiveStream(data: Any?, liveRoomBatchId: String, newStatus: Boolean) {
        interactor.subscribeLiveStream(data, liveRoomBatchId, newStatus, this)
    }

    override fun subscribeManualPush(isOpen: Boolean) {
        manualPushInteractor.subscribeManualPush(isOpen, null, null, this)
    }


    /**
     * Two independent requests are started here, and their results arrive separately through
     * onLoadCalendarData* and onQueryPushStatus*.
     */
    override fun updateView() {
        requestCalendarData()
        manualPushInteractor.queryManualPushStatus(this)
    }

    override fun onLoadCalendarDataFailed() {
        view().onLoadCalendarDataFailed()
    }

    override fun onLoadCalendarDataSuccess(calendarData: MutableList<*>) {
        view().onLoadCalendarDataSuccess(calendarData)
    }

    override fun onLandingFailure(error: Throwable?) {
        view().landingErrorTip(error)
        view().setRefreshEnd()
    }

    /**
     * Replaces the paging state and the list. A null entityList keeps the previous pickItems, and
     * a null filterList becomes an empty list.
     */
    override fun onLandingSuccess(landingDTO: StreamListDTO) {
        //处理分页信息，保存上一次的分页临时在内存，后续新增分页请求仍然需要使用
        model().nextPageKey = landingDTO.nextPageKey
        model().nextPageType = landingDTO.nextPageType
        model().dateList = landingDTO.filterList ?: listOf()
        view().setFilterData(model().dateList)
        //展示列表数据
        landingDTO.entityList?.let {
            model().pickItems = it.toMutableList()
        }
        // The default MarginVO(12, 0, 12, 16) is applied only when the first item is an
        // IconTipsEntity with no margin, so a margin already set on the item is kept.
        model().pickItems.firstOrNull()?.let { firstItem ->
            if (firstItem is IconTipsEntity && firstItem.margin == null) {
                firstItem.margin = MarginVO(12, 0, 12, 16)
            }
        }
        view().setListData(model().pickItems, true)
        view().setRefreshEnd()
        view().hideLoadingProgress()
    }

    /**
     * Appends to the list built in onLandingSuccess. The page key still advances when entityList
     * is null, so that page is skipped rather than requested again.
     */
    override fun onNextPageSuccess(data: StreamListDTO) {
        model().nextPageKey = data.nextPageKey
        model().nextPageType = data.nextPageType
        //处理分页信息，保存上一次的分页临时在内存，后续新增分页请求仍然需要使用
        data.entityList?.let {
            model().pickItems.addAll(it)
        }
        view().setListData(model().pickItems)
    }

    override fun onSubscribeLiveStreamFail(data: Any?) {
        // The failure data becomes the message only if it is a non-empty String. Anything else
        // falls back to the localized retry text.
        val errorStr = (data as? String)?.takeIf {
            it.isNotEmpty()
        } ?: getLocalizedString(R.string.notification_clear_failed_and_try_again)
        view().showToastMessage(errorStr)
    }

    /**
     * The toast text is chosen by newStatus. The state is saved per liveRoomBatchId only after the
     * view has been notified.
     */
    override fun onSubscribeLiveStreamSuccess(data: Any?, liveRoomBatchId: String, newStatus: Boolean) {
        val tips = if (newStatus) getLocalizedString(R.string.live_stream_notification_is_set) else getLocalizedString(R.string.live_stream_notification_is_clear)
        view().showToastMessage(tips)
        view().onSubscribeLiveStreamSuccess(data, liveRoomBatchId, newStatus)
        dataStore.saveLiveBatchSubscription(liveRoomBatchId, newStatus)
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        view().onSubscribeManualPushSuccess(true, manualDto)
    }

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        view().showToastMessage(errorStr)
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        subscriptionDto.let {
            // A null turnOnMarketing is passed as false. The turntable URLs stay null when
            // turntable is absent.
            view().onCheckSubscribeStatus(it.switchOpen, it.turnOnMarketing ?: false,
                    it.turntable?.bannerUrl, it.turntable?.landingUrl)
            dataStore.saveLiveSubscribeSwitch(it.switchOpen)
        }
    }

    override fun onQueryPushStatusFailed(errorStr: String) {
    }

    override fun onSubscribeManualPushResult(errorStr: String?) {
        view().hideLoadingProgress()
        // A null errorStr means the marketing push was opened. Any other value is shown to the
        // user as a toast.
        if (errorStr == null) {
            view().onMarketingPushOpened()
        } else {
            view().showToastMessage(errorStr)
        }
    }
}
