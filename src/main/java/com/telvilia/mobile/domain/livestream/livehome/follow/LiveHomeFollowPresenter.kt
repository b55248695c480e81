/*
 * Drives the follow tab of the live home screen. It asks one interactor for landing, next-page,
 * calendar and top-content data, takes the results through its callback overrides, keeps the
 * paging keys, filters and list items in the model, and passes the outcome to the view.
 * Live-stream, manual and marketing push subscriptions go through a second interactor. Confirmed
 * subscription states are written to a push data store that is created lazily. unbindView cancels
 * the pending requests of both interactors.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.DividerEntity
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.IconTipsEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.model.TopContentDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class LiveHomeFollowPresenter(private val interactor: LiveHomeFollowContract.Interactor,
                              private val manualPushInteractor: ManualPushContract.Interactor) : MvpBasePresenterModel<LiveHomeFollowContract.View, LiveHomeFollowModel>(), LiveHomeFollowContract.Presenter<LiveHomeFollowContract.View>, LiveHomeFollowContract.Callback, ManualPushContract.Callback, ManualPushContract.MarketingPushCallback {

    override fun createModel(): LiveHomeFollowModel {
        return LiveHomeFollowModel()
    }

    /**
     * Sets PAGE_NAME on the item and in the mandatory map of each exposure and click schema, and
     * stores model.categoryId under the "selectDate" extra key. A null bypass or a null schema
     * list is skipped. The categoryId must already be in the model, which requestLanding sets
     * before its request.
     */
    private fun applyLoggingParams(rawItem: LiveWidgetEntity) {
        rawItem.pageName = PAGE_NAME
        val bypass = rawItem.bypass
        bypass?.let { it ->
            it.exposureSchemas?.forEach { eventModel ->
                eventModel.mandatory["pageName"] = PAGE_NAME
                eventModel.extra["selectDate"] = model.categoryId
            }
        }
        rawItem.bypass?.clickSchemas?.forEach {
            it.mandatory["pageName"] = PAGE_NAME
            it.extra["selectDate"] = model.categoryId
        }
    }

    override fun requestCalendarData() {
        interactor.requestCalendarData(this)
    }

    override fun requestNextPage() {
        // next page key가 valid 할때만 요청.
        if (!model.nextPageKey.isNullOrEmpty() && "-1" != model.nextPageKey) {
            // Uses the key and type saved by the last landing or next-page success, plus the
            // filters saved by requestLanding. Results come back in onNextPageSuccess.
            interactor.requestNextPage(model.nextPageKey, model.nextPageType, model.categoryId, model.tagId, model.date, this)
        }
    }

    override fun requestLanding(categoryId: String?, tagId: String?, date: String?) {
        // A null argument keeps the earlier filter. For example, requestLanding(null, "t2", null)
        // changes only tagId and repeats the rest of the last query.
        model.categoryId = categoryId ?: model.categoryId
        model.tagId = tagId ?: model.tagId
        model.date = date ?: model.date
        interactor.requestLanding(model.categoryId, model.tagId, model.date, this)
        // onLandingSuccess hides this progress. onLandingFailure only ends the refresh.
        view.showLoadingProgress()
    }

    override fun subscribeLiveStream(target: Any?, liveRoomBatchId: String, isSubscribed: Boolean) {
        // Both onSubscribeLiveStreamSuccess and onSubscribeLiveStreamFail hide this progress.
        view.showLoadingProgress()
        interactor.subscribeLiveStream(target, liveRoomBatchId, isSubscribed, this)
    }

    override fun subscribeManualPush(isSubscribed: Boolean) {
        manualPushInteractor.subscribeManualPush(isSubscribed, null, null, this)
    }

    override fun unSubscribeManualPush() {
        manualPushInteractor.unSubscribeManualPush(this)
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        // Subscribe and unsubscribe successes use the same view method, with true or false as the
        // flag.
        view.onSubscribeManualPushSuccess(true, manualDto)
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        view.showToastMessage(errorStr)
    }

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        view.onSubscribeManualPushSuccess(false, manualDto)
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
        view.showToastMessage(errorStr)
    }

    /** 구독 */
    override fun openMarketPush() {
        view.showLoadingProgress()
        manualPushInteractor.openMarketingPush(true, this)
    }

    override fun updateView() {
        // Fires two separate requests. Their results arrive in onLoadCalendarDataSuccess or
        // onLoadCalendarDataFailed, and in onGetTopContent.
        requestCalendarData()
        interactor.requestTopContent(this)
    }

    override fun unbindView() {
        super.unbindView()
        // Stops pending requests on both interactors once the base class has unbound the view.
        interactor.cancelRequests()
        manualPushInteractor.cancelRequest()
    }

    override fun onLandingFailure(throwable: Throwable?) {
        view.landingErrorTip(throwable)
        view.setRefreshEnd()
    }

    override fun onLandingSuccess(landingDTO: StreamListDTO) {
        // These values decide whether requestNextPage sends anything. An empty key or "-1" ends
        // paging.
        model.nextPageKey = landingDTO.nextPageKey
        model.nextPageType = landingDTO.nextPageType

        // A missing filter list becomes an empty list, so the view always gets a non-null list.
        model.dates = landingDTO.filterList ?: listOf()
        view.setFilterData(model.dates)

        // Leading FollowWidgetEntity, NoticeEntity and DividerEntity items are dropped until the
        // first other item. Everything after that is kept. For example, [Notice, Divider, LiveA,
        // Divider, LiveB] becomes [LiveA, Divider, LiveB]. If entityList is null, model.items
        // keeps its earlier contents.
        landingDTO.entityList?.let { rawList ->
            model.items = rawList.fold(mutableListOf<CommonListEntity>()) { previous: MutableList<CommonListEntity>, commonListEntity: CommonListEntity ->
                if (previous.isNotEmpty()) previous.add(commonListEntity) // 기존 리스트 타이틀 , 타입 값이 아닐시 바로 추가
                else previous.takeIf { commonListEntity !is FollowWidgetEntity && commonListEntity !is NoticeEntity && commonListEntity !is DividerEntity }?.apply { add(commonListEntity) } // 상단 타이틀, 디바이더 값 필터링
                // Returns the accumulator so the same list carries into the next step.
                previous
            }.toMutableList()
        }

        // application logging 파라매터 설정.
        model.items.forEach {
            val item = it
            // Only LiveWidgetEntity items get logging params.
            if (item is LiveWidgetEntity) applyLoggingParams(item)
        }

        // 마지막 아이템이 IconTipsEntity 이고 마진값이 없을 경우 마진값 추가.
        (model.items.lastOrNull() as? IconTipsEntity)?.apply {
            if (margin == null) margin = MarginVO(12, 0, 12, 16)
        }

        // The landing result replaces the whole list and passes true as the second argument. The
        // next-page path uses the one-argument form.
        view.setListData(model.items, true)
        view.setRefreshEnd()
        view.hideLoadingProgress()
    }

    override fun onLoadCalendarDataSuccess(calendarData: List<*>) {
        view.onLoadCalendarDataSuccess(calendarData)
    }

    override fun onLoadCalendarDataFailed() {
        view.onLoadCalendarDataFailed()
    }

    override fun onNextPageSuccess(nextPageDTO: StreamListDTO) {
        model.nextPageKey = nextPageDTO.nextPageKey
        model.nextPageType = nextPageDTO.nextPageType
        // Unlike landing, appended pages are not filtered for leading widgets. Only
        // LiveWidgetEntity items are tagged for logging.
        nextPageDTO.entityList?.let {
            it.forEach { commonListEntity ->
                if (commonListEntity is LiveWidgetEntity) applyLoggingParams(commonListEntity)
            }
            model.items.addAll(it)
        }
        // The view gets the full accumulated list, not just the new page.
        view.setListData(model.items)
    }

    override fun onSubscribeLiveStreamSuccess(target: Any?, liveRoomBatchId: String, isSubscribed: Boolean) {
        view.hideLoadingProgress()
        view.showToastMessage(if (isSubscribed) getLocalizedString(R.string.live_stream_notification_is_set) else getLocalizedString(R.string.live_stream_notification_is_clear))
        view.onSubscribeLiveStreamSuccess(target, liveRoomBatchId, isSubscribed)
        // The batch subscription state is stored only after the server confirms the change.
        pushDataStore.saveLiveBatchSubscription(liveRoomBatchId, isSubscribed)
    }

    override fun onSubscribeLiveStreamFail(target: Any?, message: Any?) {
        view.hideLoadingProgress()
        val str = message as? String
        // The generic text is used when message is null, empty, or not a String. For example, a
        // message of 42 shows the fallback text.
        view.showToastMessage(str.takeIf { it.isNullOrEmpty() != true } ?: getLocalizedString(R.string.notification_clear_failed_and_try_again)) // toast 처리는 presenter에서.
    }

    override fun onSubscribeManualPushResult(errorStr: String?) {
        view.hideLoadingProgress()
        // A null errorStr means success and calls onMarketingPushOpened. Otherwise the error text
        // is shown as a toast.
        errorStr?.let {
            view.showToastMessage(it)
        } ?: view.onMarketingPushOpened()
    }

    // 푸시 설정데이터
    override fun onGetTopContent(data: TopContentDto) {
        // Without manualPushSwitch, a default SubscriptionDto(true, false) goes down the same path
        // as a successful status query. This means the view and the store are updated either way.
        data.manualPushSwitch?.let {
            onQueryPushStatusSuccess(it)
        } ?: onQueryPushStatusSuccess(SubscriptionDto(true, false))

        view.showTopMessageBox(data.cashBackMessage, data.requestUri)
    }

    override fun onQueryPushStatusFailed(errorStr: String) {
        // 실패시 UI 변경 X
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        val switchOpen = subscriptionDto.switchOpen
        // A null turnOnMarketing is treated as false.
        val turnOnMarketing = subscriptionDto.turnOnMarketing ?: false
        val batchBannerUrl = subscriptionDto.turntable?.bannerUrl
        val batchLandingUrl = subscriptionDto.turntable?.landingUrl
        view.onCheckSubscribeStatus(switchOpen, turnOnMarketing, batchBannerUrl, batchLandingUrl)
        // Only successful status results are stored. A failure leaves the stored value as it was.
        pushDataStore.saveLiveSubscribeSwitch(subscriptionDto.switchOpen)
    }

    /**
     * 푸시 설정데이터 관련 dataStore 클래스
     * */
    private val pushDataStoreLazy: Lazy<RxPushDataStore> = lazy {
        createPushDataStore()
    }

    private val pushDataStore: RxPushDataStore
        get() = pushDataStoreLazy.value

    companion object {
        /**
         * This is written into every logged widget and schema by applyLoggingParams.
         */
        private const val PAGE_NAME = "homeFollowTab"
        private fun createPushDataStore(): RxPushDataStore {
            // The store is backed by the default shared preferences instance.
            val pref = CoupangSharedPref.getDefaultInstance().sharedPreferences
            return RxPushDataStore(pref)
        }

    }
}
