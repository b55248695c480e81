/*
 * Drives a live-stream home tab by sending requests through two interactors and handling their
 * results, since it registers itself as the callback for both. A landing result replaces the
 * model's items and stamps page names and logging fields onto them. Next-page results append to
 * those items, and widget pages merge new live entries into the matching widget. The model's
 * next-page key, batch id, title and items are shared across these calls, so paging only does
 * anything after a landing response has set a key. Live-stream subscription results are shown to
 * the view and stored in shared preferences.
 */
package com.telvilia.mobile.domain.livestream.livehome.main

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.CarouselWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CoupangPickEntity
import com.telvilia.mobile.domain.livestream.dto.FollowFeedDTO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.livehome.main.LiveHomeMainContract.Callback
import com.telvilia.mobile.domain.livestream.livehome.main.LiveHomeMainContract.Interactor
import com.telvilia.mobile.domain.livestream.livehome.main.LiveHomeMainContract.Presenter
import com.telvilia.mobile.domain.livestream.livehome.main.LiveHomeMainContract.View
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class LiveHomeMainPresenter(
    private val interactor: Interactor,
    private val manualPushInteractor: ManualPushContract.Interactor
) : MvpBasePresenterModel<View, LiveHomeMainModel>(),
    Presenter<View>,
    Callback,
    ManualPushContract.Callback,
    ManualPushContract.MarketingPushCallback {

    /**
     * Lazy, so the preferences are only read once the first subscription succeeds.
     */
    private val pushDataStore by lazy {
        RxPushDataStore(
            CoupangSharedPref.getDefaultInstance().getPreferences()
        )
    }

    /**
     * The two flags are checked on their own, so a feed can light one indicator, both, or neither.
     */
    override fun onFollowFeedSuccess(followFeedDTO: FollowFeedDTO) {
        if (followFeedDTO.hasNew) {
            view.showNewFeedIndicator()
        }

        if (followFeedDTO.mineHasNew) {
            view.showBlueDotIndicator()
        }
    }

    /**
     * Ends the refresh and hides the spinner as the success path does, so the screen never stays
     * stuck loading after a failure.
     */
    override fun onLandingError(errorMessage: Throwable?) {
        view.landingErrorTip(errorMessage)
        view.setRefreshEnd()
        view.hideLoadingProgress()
    }

    override fun onLandingSuccess(listResponse: StreamListDTO) {
        listResponse.apply {
            // Landing overwrites all paging state; requestNextPage later reads nextPageKey set
            // here.
            model.nextPageKey = this.nextPageKey
            model.batchId = this.nextPageType
            model.title = this.previewWidgetDisplayPageKey
            // If the response has no entity list, model.items keeps its old contents, and the view
            // is still given them below.
            entityList?.apply {
                // Copies into a new mutable list so that later addAll calls on next pages change
                // only the model, not the response.
                model.items = this.toMutableList()
                for (data in model.items) {
                    if (data is CoupangPickEntity) {
                        // Only the first live entry of each pick entity is marked checked.
                        data.liveEntities?.firstOrNull()?.isChecked = true
                    }
                    if (data is LinkGroupEntity) {
                        addSourceToLoggingSchemas(data)
                    }
                    if (data is LiveWidgetEntity) {
                        // Both click and exposure schemas get the same page name, so clicks and
                        // views log under one page.
                        data.bypass?.clickSchemas?.forEach {
                            it.mandatory.put("pageName", "homeMainTab")
                        }
                        data.bypass?.exposureSchemas?.forEach {
                            it.mandatory.put("pageName", "homeMainTab")
                        }
                    }
                    if (data is CarouselWidgetEntity) {
                        data.liveEntities?.forEach {
                            it.pageName = "homeMainTab"
                        }
                    }
                    if (data is CoupangPickEntity) {
                        data.liveEntities?.forEach {
                            it.pageName = "homeMainTab"
                        }
                    }
                }
            }
            view.setListData(model.items, true)
            view.setRefreshEnd()
            view.setCampaignEvent(this.rouletteEvent)
            view.hideLoadingProgress()
        }
    }

    /**
     * Unlike landing, this appends to the existing items and overwrites the paging keys, so the
     * next call fetches the page after this one.
     */
    override fun onNextPageSuccess(nextPageDTO: StreamListDTO) {
        nextPageDTO.apply {
            model.nextPageKey = this.nextPageKey
            model.batchId = this.nextPageType
            model.title = this.previewWidgetDisplayPageKey
            entityList ?.apply { model.items.addAll(this) }
        }
        view.setListData(model.items)
    }

    override fun onQueryPushStatusFailed(errorStr: String) {
        view.showToastMessage(errorStr)
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        // A null marketing flag is shown as off.
        view.queryManualSuccess(subscriptionDto.turnOnMarketing ?: false)
    }

    override fun onSubscribeLiveStreamFail(message: Any?) {
        // A non-empty String message is shown as is; null, a non-String value or an empty string
        // falls back to the localized failure text.
        val msg = (message as? String)?.let {
            if (!it.isNullOrEmpty()) message as String
            else getLocalizedString(R.string.notification_clear_failed_and_try_again)
        } ?: getLocalizedString(R.string.notification_clear_failed_and_try_again)
        view.showToastMessage(msg, true)
    }

    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, isSubscribed : Boolean) {
        view.showToastMessage(if (isSubscribed) getLocalizedString(R.string.live_stream_notification_is_set) else getLocalizedString(R.string.live_stream_notification_is_clear))
        view.onSubscribeLiveStreamSuccess(liveRoomBatchId, isSubscribed)
        //구독자 정보 SharedPreference에 저장
        pushDataStore.saveLiveBatchSubscription(liveRoomBatchId, isSubscribed)

    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        //do nothing
    }

    override fun onSubscribeManualPushResult(message: String?) {
        view.showToastMessage(message)
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        //do nothing
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
        //do nothing
    }

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        //do nothing
    }

    /**
     * Merges by liveRoomBatchId and keeps the old order: existing [A, B] plus incoming [B, C]
     * gives [A, B, C]. The merged list is assigned to both the stored widget and the incoming one,
     * so the view receives the full list.
     */
    override fun onWidgetNextPageSuccess(normalWidgetEntity: NormalWidgetEntity) {
        val liveEntities = mutableListOf<LiveWidgetEntity>()
        model.items.forEach {
            if (it is NormalWidgetEntity && it.targetId == normalWidgetEntity.targetId) {
                (it.liveEntities ?: mutableListOf()).apply {
                    liveEntities.addAll(this)
                    normalWidgetEntity.liveEntities?.forEach { entity ->
                        if (liveEntities.find { listEntity -> listEntity.liveRoomBatchId == entity.liveRoomBatchId } == null)
                            liveEntities.add(entity)
                    }
                }
                it.liveEntities = liveEntities
                normalWidgetEntity.liveEntities = liveEntities
            }
        }
        view.setWidgetListData(normalWidgetEntity)
    }

    override fun showLoading() {
        view.showLoadingProgress()
    }

    /**
     * The outcome returns through onSubscribeLiveStreamSuccess or onSubscribeLiveStreamFail.
     */
    override fun subscribeLiveStream(liveRoomBatchId: String, isSubscribed : Boolean) {
        interactor.subscribeLiveStream(liveRoomBatchId, isSubscribed, this)
    }

    override fun queryManualPushState() {
        manualPushInteractor.queryManualPushStatusWithDefaults(this)
    }

    override fun openMarketingPush() {
        manualPushInteractor.openMarketingPush(true, this)
    }

    override fun requestNextPage() {
        // A null or empty key makes this do nothing, so no request is made before landing or once
        // the server stops returning a key.
        model.nextPageKey?.apply { if (this.isNotEmpty()) interactor.requestNextPage(model.nextPageKey, this@LiveHomeMainPresenter) }
    }

    override fun requestWidgetNextPage(url: String){
        interactor.requestWidgetNextPage(url, this@LiveHomeMainPresenter)
    }

    /**
     * The interactor is cancelled when the view detaches, after the base class has unbound it.
     */
    override fun unbindView() {
        super.unbindView()
        interactor.cancel()
    }

    /**
     * Sends the landing and follow-feed requests; each result comes back through this presenter's
     * callbacks.
     */
    override fun updateView() {
        interactor.requestLanding(this)
        interactor.requestFollowFeedIndicator(this)
    }

    override fun createModel(): LiveHomeMainModel? {
        return LiveHomeMainModel()
    }

    /**
     * Copies the current source values from SpLiveStore into every link's click schemas and its
     * single exposure schema. Links without logging data are skipped, and the values are read
     * again for each landing response.
     */
    private fun addSourceToLoggingSchemas(entity: LinkGroupEntity) {
        val dataSet: List<LinkVO> = entity.links
        for (data in dataSet) {
            val clickSchemas = data.loggingVO?.loggingBypass?.clickSchemas
            if (clickSchemas != null) {
                for (clickLogEntry in clickSchemas) {
                    clickLogEntry.mandatory.put("source", SpLiveStore.getSource2())
                    clickLogEntry.mandatory.put("sourceType", SpLiveStore.getSourceType2())
                }
            }
            val exposureSchema = data.loggingVO?.loggingBypass?.exposureSchema
            if (exposureSchema != null) {
                exposureSchema.mandatory.put("source", SpLiveStore.getSource2())
                exposureSchema.mandatory.put("sourceType", SpLiveStore.getSourceType2())
            }
        }
    }

    companion object
}
