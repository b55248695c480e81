/*
 * Presenter for the my-live page: it forwards view actions to four interactors and passes itself
 * as the callback, so each result comes back through one of the callback interfaces it implements.
 * A landing load stores the paging key and type in the model, sorts the returned entities by type
 * into header widgets and list items, and renders them. Next-page loads reuse the stored key and
 * append the new entities to the model's items. Event-detail requests keep a caller-supplied
 * lambda in a field until the lucky-draw interactor answers. Most requests that show loading
 * progress hide it again in their matching success or failure callback.
 */
package com.telvilia.mobile.domain.livestream.mylive

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.livestream.dto.DividerEntity
import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO
import com.telvilia.mobile.domain.livestream.dto.FollowProductWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.HistoryWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewEntranceEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.nickname.NicknameContract
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class MyLivePresenter(
    private val interactor: MyLiveContract.Interactor,
    private val manualPushInteractor: ManualPushContract.Interactor,
    private val nicknameInteract: NicknameContract.GetInteractor,
    private val eventInteractor: LuckyDrawContract.Interactor
) : MvpBasePresenterModel<MyLiveContract.View, MyLiveModel>(), MyLiveContract.Presenter<MyLiveContract.View>,
    MyLiveContract.Callback, ManualPushContract.Callback, ManualPushContract.MarketingPushCallback,
    LuckyDrawContract.Callback, LuckyDrawContract.UnConfirmGiftsCallback {
    /**
     * Holds only the latest lambda and is never cleared, so a second requestEventResult issued
     * before the first answers will receive the first answer too.
     */
    private var eventDetailCallback: ((EventDetailDTO) -> Unit)? = null
    override fun createModel(): MyLiveModel = MyLiveModel()
    override fun requestLanding() {
        interactor.requestLanding(this)
        // The progress shown here is hidden by either onLandingSuccess or onLandingFailure.
        getView().showLoadingProgress()
    }

    override fun requestNextPage() {
        // The title holds nextPageKey from the last response, so a null or empty key means there
        // is no further page and no request is made.
        if (getModel().title.isNullOrEmpty()) {
            return
        }
        interactor.requestNextPage(getModel().title, getModel().subtitle, this)
    }

    override fun openMarketPush() {
        getView().showLoadingProgress()
        manualPushInteractor.openMarketingPush(true, this)
    }

    override fun subscribeManualPush(isSubscribeMkt: Boolean) {
        manualPushInteractor.subscribeManualPush(isSubscribeMkt, null, null, this)
    }

    override fun unSubscribeManualPush() {
        manualPushInteractor.unSubscribeManualPush(this)
    }

    override fun updateView() {
        // The view is cast to NicknameContract.GetCallback, so a view that does not implement it
        // throws ClassCastException here.
        nicknameInteract.getNickName(getView() as NicknameContract.GetCallback)
        manualPushInteractor.queryManualPushStatus(this)
        eventInteractor.queryUnconfirmedGifts(this)
    }

    override fun unbindView() {
        // The base unbind runs first, then pending work on the nickname, list and push interactors
        // is cancelled.
        super.unbindView()
        nicknameInteract.cancel()
        interactor.cancelRequests()
        manualPushInteractor.cancelRequest()
    }

    override fun deleteHistoryStream(userId: String, index: Int, batchId: String, type: Int) {
        getView().showLoadingProgress()
        interactor.deleteHistoryStreams(userId, index, batchId, type, this)
    }

    override fun requestEventResult(liveId: String, eventId: String, callback: ((EventDetailDTO) -> Unit)?) {
        //先记录回调，然后再去请求
        eventDetailCallback = callback
        getView().showLoadingProgress()
        eventInteractor.requestEventResult(liveId, eventId, this)
    }

    //我的直播页-落地页回调
    override fun onLandingSuccess(landingDTO: StreamListDTO) {
        with(getModel()) {
            // These two values are what requestNextPage reads back as its paging arguments.
            title = landingDTO.nextPageKey
            subtitle = landingDTO.nextPageType
            //分类处理list数据
            landingDTO.entityList.run {
                // For each header widget type only the first instance is used and later duplicates
                // are ignored. The value is null when the list is null or lacks that type, and the
                // view setters then receive null.
                val followListEntity = this?.filterIsInstance(FollowWidgetEntity::class.java)?.firstOrNull()
                val followDeliveryModuleEntity = this?.filterIsInstance(NoticeEntity::class.java)?.firstOrNull()
                val followProductWidgetEntity = this?.filterIsInstance(FollowProductWidgetEntity::class.java)?.firstOrNull()
                val historyWidgetEntity = this?.filterIsInstance(HistoryWidgetEntity::class.java)?.firstOrNull()
                val rehearsalPreviewEntranceEntity = this?.filterIsInstance(RehearsalPreviewEntranceEntity::class.java)?.firstOrNull()
                this?.also {
                    // Only the first divider and every LiveWidgetEntity, in list order, are kept.
                    // This step is skipped entirely when the list is null.
                    setDivider(it.filterIsInstance(DividerEntity::class.java).firstOrNull())
                    setItems(it.filterIsInstance(LiveWidgetEntity::class.java).toList())
                }
                //处理添加是否展示关注列表/发货模块
                getView().setLoginNoticeData(followDeliveryModuleEntity)
                getView().setFollowListData(followListEntity)
                getView().setFollowProductHeaderData(followProductWidgetEntity)
                getView().setRehearsalPreviewData(rehearsalPreviewEntranceEntity)
                // The flag reflects the items just set, e.g. a landing list with two
                // LiveWidgetEntity entries gives true and one with none gives false.
                getView().setHistoryHeaderData(historyWidgetEntity, getModel().items.size > 0)
                // Landing passes true, while onNextPageSuccess leaves this argument at its
                // default.
                getView().setListData(getModel().items, true)
            }
        }
        getView().setRefreshEnd()
        getView().hideLoadingProgress()
    }

    override fun onLandingFailure(throwable: Throwable?) {
        getView().hideLoadingProgress()
        getView().landingErrorTip(throwable)
        getView().setRefreshEnd()
    }

    //我的直播页-翻页回调
    override fun onNextPageSuccess(nextPageDTO: StreamListDTO) {
        with(getModel()) {
            title = nextPageDTO.nextPageKey
            subtitle = nextPageDTO.nextPageType
            //处理list数据
            nextPageDTO.entityList?.also {
                // Unlike landing, page entities are appended without filtering by type.
                items.addAll(it)
            }
        }
        getView().setListData(getModel().items)
    }

    override fun onDeleteHistoryStreamSuccess(index: Int, type: Int) {
        getView().hideLoadingProgress()
        getView().onDeleteHistoryStreamSuccess(index, type)
    }

    override fun onDeleteHistoryStreamFailed(errorStr: String) {
        getView().hideLoadingProgress()
        getView().showToastMessage(errorStr)
    }

    override fun onGetEventDetailSuccess(resultData: EventDetailDTO) {
        getView().hideLoadingProgress()
        // With no stored callback, the result is dropped after the progress is hidden.
        eventDetailCallback?.invoke(resultData)
    }

    override fun onQueryEventDetailFailed(errorMsg: String) {
        getView().hideLoadingProgress()
        getView().showToastMessage(errorMsg)
    }

    override fun onGetUnConfirmGiftsFailed(errorMsg: String) {
        getView().showToastMessage(errorMsg)
    }

    override fun onGetUnConfirmGiftsSuccess(list: List<*>?) {
        // A null list produces no view call.
        list?.also {
            getView().onGetUnConfirmedGifts(list)
        }
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        // A missing turnOnMarketing value is treated as false.
        getView().onCheckSubscribeStatus(subscriptionDto.switchOpen, subscriptionDto.turnOnMarketing ?: false)
    }

    /**
     * The failure is ignored and the view keeps its current subscribe state.
     */
    override fun onQueryPushStatusFailed(errorStr: String) {
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        //订阅直播提醒成功
        getView().onSubscribeManualPushSuccess(true, manualDto)
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        //订阅直播提醒失败
        getView().showToastMessage(errorStr)
    }

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        //取消订阅直播提醒成功
        getView().onSubscribeManualPushSuccess(false, manualDto)
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
        //取消订阅直播提醒失败
        getView().showToastMessage(errorStr)
    }

    override fun onSubscribeManualPushResult(errorStr: String?) {
        //是否开启营销推送，开启返回错误信息，则开启失败
        getView().hideLoadingProgress()
        // A null error means the marketing push was opened.
        if (errorStr == null) {
            getView().onMarketingPushOpened()
        } else {
            getView().showToastMessage(errorStr)
        }
    }
}
