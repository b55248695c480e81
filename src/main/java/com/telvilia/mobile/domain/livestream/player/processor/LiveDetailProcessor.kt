/*
 * Loads a live session's detail, its dynamic state, the candidate product list and nudge
 * recommendations through an interactor, and writes each result into the shared data repository's
 * loaders and LiveData for other components to observe. Loading starts when the view is created,
 * which marks the detail loader LOADING and requests the detail. A successful detail then requests
 * the product list, requests dynamic data if none is held, and under some conditions requests a
 * first nudge page. Dispatcher events for player retry, coupon refresh and nudge refresh re-run
 * single requests, and resuming with a different member reloads the dynamic data.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductContract
import com.telvilia.mobile.domain.livestream.player.model.CashBackMessage
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.LoaderState
import com.telvilia.mobile.domain.livestream.player.model.NudgeDTO
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.player.model.selectProductByVendorItem
import com.telvilia.mobile.domain.livestream.player.model.setFollowState
import com.telvilia.mobile.domain.livestream.player.model.updateLatestTimestamp
import com.telvilia.mobile.domain.livestream.player.processor.interactor.LiveDetailContract
import com.telvilia.mobile.domain.livestream.player.processor.interactor.LiveDetailIneractor
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCouponRefresh
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerRetry
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.NudgeRefresh
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.findExplainingProduct
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError

/**
 * Passes itself as the callback argument of every interactor request, so each result comes back
 * through the overrides below.
 */
class LiveDetailProcessor(private val network: CoupangNetwork) : AbsBusinessProcessor(),
    ILiveCycleMonitor,
    IReceiver,
    LiveDetailContract.Callback,
    ProductContract.GetCallback {

    /**
     * Built lazily on first use, so release() creates the interactor just to cancel it if no
     * request was ever made.
     */
    private val interactor: LiveDetailIneractor by lazy { createInteractor() }

    /**
     * Member id captured in onViewCreated and compared on resume to detect an account change;
     * empty until then.
     */
    private var memberSrl: String = ""

    /**
     * Remaining automatic retries of the detail request; it is decremented in
     * onGetLiveDetailFailure and never reset, so each instance retries at most once.
     */
    private var retryCount = 1

    private fun createInteractor(): LiveDetailIneractor {
        return LiveDetailIneractor(network)
    }

    /**
     * Recomputed on each read: "1" only when a dispatcher context exists and notifications are
     * enabled, otherwise "0", including when the dispatcher or context is null.
     */
    private val notificationFlag: String
        get() = if (dispatcher?.context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } == true) "1" else "0"

    /**
     * Subscribes to lifecycle callbacks and to the three event types that receive() handles.
     */
    override fun start() {
        dispatcher?.addLiveCycleMonitor(this)
        dispatcher?.registerReceiver(EventPlayerRetry::class.java, this)
        dispatcher?.registerReceiver(NudgeRefresh::class.java, this)
        dispatcher?.registerReceiver(EventCouponRefresh::class.java, this)
    }

    override fun release() {
        interactor.cancel()
    }

    override fun onFragmentDestroy() {
    }

    /**
     * Records the member, copies sessionId3 into playerState.playMode, marks the detail LOADING
     * and starts a forced load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val deviceUser =
            ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER)
        memberSrl = deviceUser.memberSrl
        dataRepository?.apply {
            playerState?.playMode = sessionId3
            detailLoader?.stateLiveData?.value = LoaderState.LOADING
        }
        loadDetail(forceUpdate = true)
    }

    override fun onActivityResume() {
        super.onActivityResume()
        val deviceUser =
            ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER)
        // memberSrl is not updated here, so after an account change every later resume reloads the
        // dynamic data again.
        if (deviceUser.memberSrl != memberSrl) {
            loadDynamic()
        }
    }

    override fun receive(event: Event) {
        // Each branch compares the event with an event object by equality; any other event is
        // ignored.
        when (event) {
            EventPlayerRetry -> {
                // Not forced, and loadDetail only requests what is still null, so a retry after a
                // successful load sends nothing.
                loadDetail(false)
            }
            EventCouponRefresh -> {
                // Refetches the first product page, with an empty page key, using the current play
                // mode and buffered milliseconds.
                dataRepository?.let { repository ->
                    interactor.getCandidateProductListV3(
                        playerKey,
                        repository.playerState.playMode.toString(),
                        repository.bufferedMillis.toString(),
                        "",
                        this
                    )
                }
            }
            NudgeRefresh -> {
                // Asks for the page after the stored nudge data, or an empty key when nextPageKey
                // is null; nothing is sent before a first nudge result is stored.
                dataRepository?.nudgeData?.let {
                    interactor.getNudgeRecommendation(playerKey, it.nextPageKey ?: "", this)
                }
            }
        }
    }

    override fun onGetCandidateProductList(response: ProductPage, nextPage: String) {
        val repository = dataRepository ?: return
        // An explaining product is looked up only when isTypeTwo(sessionId3) holds; otherwise
        // nothing is selected.
        val explainingProduct = if (isTypeTwo(sessionId3)) {
            response.entityList?.findExplainingProduct()
        } else {
            null
        }

        // Loader state and data are published before any product selection is made.
        repository.couponLoader.stateLiveData.value = LoaderState.LOADED_SUCCESS
        repository.couponLoader.dataLiveData.value = response

        explainingProduct?.apply {
            repository.selectProductByVendorItem(vendorItemId)
        }

        // Only an empty or null productId is filled, so an existing value survives later
        // refreshes.
        if (repository.productState.productId.isNullOrEmpty()) {
            repository.productState.productId =
                response.findDefaultProduct()?.imageUrl
        }
    }

    override fun onGetCandidateProductListFailure(error: Any?, nextPage: String) {
        dataRepository?.apply {
            // Data is cleared so observers do not pair the failed state with an older page.
            couponLoader.stateLiveData.value = LoaderState.LOADED_FAILED
            couponLoader.dataLiveData.value = null
        }
    }

    override fun onGetLiveDetailSuccess(response: LiveDetail) {
        val repository = dataRepository ?: return
        // Publishes the detail, starts playback muted and unpaused, and marks the coupon loader
        // LOADING for the product request sent below.
        repository.detailLoader?.stateLiveData?.value = LoaderState.LOADED_SUCCESS
        repository.detailLoader?.dataLiveData?.value = response
        repository.playerState?.isMuted = true
        repository.playerState?.isPaused = false
        repository.playerState?.playStateLiveData?.value = true

        repository.couponLoader?.stateLiveData?.value = LoaderState.LOADING

        // Titles of EVENT and NOTICE entries are written in list order, so when several share a
        // type the last one wins.
        response.announceTitleList?.forEach {
            if (it.type == "EVENT") {
                repository.scrollLiveData.value = it.title
            }

            if (it.type == "NOTICE") {
                repository.noticeTitleLiveData.value = it.title
            }
        }

        // Media source fields are filled only when blank, keeping values that are already set.
        if (dispatcher?.getMediaSourceContext()?.streamerId.isNullOrBlank()) {
            dispatcher?.getMediaSourceContext()?.streamerId = response.streamerUserId
        }

        if (dispatcher?.getMediaSourceContext()?.title.isNullOrBlank()) {
            dispatcher?.getMediaSourceContext()?.title = response.playUrl
        }

        // Only hasStreaming equal to 1 counts as streaming; 0 or any other value sends false.
        if (response.hasStreaming == 1) {
            dispatcher?.sendEvent(EventPlayStreamingStateChange.create(true))
        } else {
            dispatcher?.sendEvent(EventPlayStreamingStateChange.create(false))
        }

        interactor.getCandidateProductListV3(
            playerKey,
            repository.playerState.playMode.toString(),
            repository.bufferedMillis.toString(),
            "",
            this
        )

        // Dynamic data is requested with forceUpdate true, and only when none is held yet.
        if (dataRepository?.productLoader?.dataLiveData?.value == null) {
            interactor.getLiveDetailDynamic(
                playerKey,
                sessionId3.toString(),
                false,
                true,
                notificationFlag,
                this
            )
        }

        // The first nudge page is requested only when no nudge data exists,
        // SpLiveStore.updateNudgeDate(false) returns true and the detail has externalSource;
        // short-circuiting skips the store call once nudge data exists.
        if (dataRepository?.nudgeData == null && SpLiveStore.updateNudgeDate(false) && response.externalSource) {
            interactor.getNudgeRecommendation(playerKey, "1", this)
        }
    }

    override fun onGetLiveEnd() {
        val repository = dataRepository ?: return
        // An ended live marks the detail failed and raises both the finished and end flags.
        repository.detailLoader?.stateLiveData?.value = LoaderState.LOADED_FAILED
        repository.pageState.finishedLiveData.value = true
        repository.endLiveData.value = true
    }

    override fun onGetLiveDetailFailure(error: Any?) {
        val repository = dataRepository ?: return
        val activity = dispatcher?.context ?: return
        repository.detailLoader?.stateLiveData?.value = LoaderState.LOADED_FAILED

        // A String error is treated as the live having ended; other errors may retry first.
        if (error is String) {
            repository.pageState.finishedLiveData.value = true
            repository.endLiveData.value = true
        } else {
            // While retryCount is positive and NetworkInfoUtil.d(activity) holds, the detail is
            // requested again and the early return skips the end flag and error tip. With
            // retryCount 1, the first such failure retries and leaves 0, and a second failure sets
            // endLiveData.
            if (retryCount > 0 && NetworkInfoUtil.d(activity)) {
                retryCount--
                interactor.getLiveDetail(playerKey, sessionId3.toString(), false, this)
                return
            }

            repository.endLiveData.value = true
        }

        // 点播场景展示提示view
        (activity as? ShortVideoActivity)?.let {
            val errorType = when {
                // TimeoutError or an HttpNetworkError with statusCode -1 shows the no-network tip;
                // every other error, String included, shows the server tip.
                error is TimeoutError || (error is HttpNetworkError && error.statusCode == -1) -> ErrorTipType.NO_NETWORK

                else -> ErrorTipType.SERVER
            }
            // The tip's action reruns a forced load through retryLoad().
            val model = ErrorTipModel(errorType) {
                retryLoad()
            }
            BlockRepository.getRepository(it).errorTipLiveData.postValue(model)
        }
    }


    override fun onGetLiveDetailDynamicSuccess(response: LiveDetailDynamic, isFromStartLive: Boolean) {
        val controller = dataRepository ?: return
        // Dynamic data, like count and messages are always stored, whichever path follows.
        controller.productLoader.dataLiveData.value = response
        controller.updateLatestTimestamp(response.likeNum)
        controller.retryLiveData.postValue(response.subscribeStreamerState)
        controller.focusLiveData.postValue(response.cashBackMessage?.let { CashBackMessage(it) })

        // The start-live path merges bypass logging schemas and writes the states directly; the
        // other path goes through setFollowState and setValueIfChanged instead.
        if (isFromStartLive) {

            response.bypass?.let {
                controller.mergeLoggingSchemas(it)
            }

            controller.streamerState?.streamerLiveData?.value = response.followState

            controller.couponLiveData.postValue(response.streamerSubscribeState)

            controller.nudgeLiveDataQueue.postValue(response.programSubscribeState)

        } else {
            controller.setFollowState(response.followState)

            controller.couponLiveData.setValueIfChanged(response.streamerSubscribeState)

            controller.nudgeLiveDataQueue.setValueIfChanged(response.programSubscribeState)

        }
    }

    /**
     * A failed dynamic request changes nothing, so any earlier dynamic data stays in place.
     */
    override fun onGetLiveDetailDynamicFailure(error: Any?, isFromStartLive: Boolean) {
        return
    }

    override fun onGetNudgeLives(response: NudgeDTO, currentPage: String) {
        val repository = dataRepository ?: return
        // Every page replaces the stored nudge data, which receive() later uses for its next page
        // key.
        repository.nudgeData = response

        // A page other than "1" with fewer than 4 entries, or no list at all, falls back to page
        // "1". For example, page "3" with 2 entries requests "1", while page "1" with 2 entries
        // stops, which prevents a loop.
        if (currentPage != "1" && (response.entityList?.size
                ?: 0) < 4
        ) {
            interactor.getNudgeRecommendation(playerKey, "1", this)
        }
    }

    /**
     * Requests only what is missing, and forceUpdate affects only the dynamic request.
     */
    private fun loadDetail(forceUpdate: Boolean) {
        if (dataRepository?.detailLoader?.dataLiveData?.value == null) {
            interactor.getLiveDetail(
                playerKey,
                sessionId3.toString(),
                false,
                this
            )
        }

        // Dynamic data needs a loaded detail, so on a first load it is requested from
        // onGetLiveDetailSuccess rather than here.
        if (dataRepository?.productLoader?.dataLiveData?.value == null && dataRepository?.detailLoader?.dataLiveData?.value != null) {
            interactor.getLiveDetailDynamic(
                playerKey,
                sessionId3.toString(),
                false,
                forceUpdate,
                notificationFlag,
                this
            )
        }
    }

    private fun loadDynamic() {
        // Without a loaded detail nothing is requested; the detail success path then fetches the
        // dynamic data.
        if (dataRepository?.detailLoader?.dataLiveData?.value != null) {
            interactor.getLiveDetailDynamic(
                playerKey,
                sessionId3.toString(),
                false,
                false,
                notificationFlag,
                this
            )
        }
    }

    /**
     * Error-tip action; it forces a load of whatever is still missing.
     */
    private fun retryLoad(): Boolean {
        loadDetail(true)
        return true
    }
}
