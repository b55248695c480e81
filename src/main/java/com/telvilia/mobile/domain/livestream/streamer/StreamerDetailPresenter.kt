/*
 * Drives the streamer detail screen: init copies the launch params into the model and asks the
 * interactor for the landing page, and the interactor answers through this presenter's callback
 * methods. Landing results become the whole list and also seed a product list that ends at the tab
 * entity, while next pages append to the whole list. The view switches between the two lists
 * through reloadTabData, which also turns paging on or off for requestNextPage. Subscription
 * results show a toast, update the view and are saved to a push data store; unbinding cancels the
 * interactor's requests.
 */
package com.telvilia.mobile.domain.livestream.streamer

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.dto.StreamerDetailTabEntity
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity
import com.telvilia.mobile.domain.livestream.dto.initparams.StreamerDetailInitParams
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

internal class StreamerDetailPresenter(
    private val interactor: StreamerDetailContract.Interactor
) : MvpBasePresenterModel<StreamerDetailContract.View, StreamerDetailModel>(),
    StreamerDetailContract.Presenter<StreamerDetailContract.View>, StreamerDetailContract.Callback {
    /**
     * Created only on the first successful subscribe change, the one place store is read.
     */
    private val dataStore = lazy { createDataStore() }
    private val store: RxPushDataStore get() = dataStore.value

    override fun createModel(): StreamerDetailModel {
        return StreamerDetailModel()
    }

    override fun init(initParams: StreamerDetailInitParams) {
        model.streamerUserId = initParams.streamerUserId
        model.roomId = initParams.roomId
        model.liveType = initParams.liveType
        model.previousPage = initParams.previousPage
        // streamerType goes only to the landing request and is not kept in the model.
        interactor.requestLanding(model.streamerUserId, initParams.streamerType, this)
    }

    override fun onLandingSuccess(landingDTO: StreamListDTO) {
        var isVendorPage = false
        var isProgramPage = false
        model.nextPageKey = landingDTO.nextPageKey
        model.nextPageType = landingDTO.nextPageType
        // Paging is turned back on for each landing, even if the product tab had turned it off.
        model.hasNextPage = true

        landingDTO.entityList?.let {
            // A copy of the response list becomes the model's list, so later next-page appends do
            // not touch the response's list.
            model.entityList = it.toMutableList()
            it.forEachIndexed { index, outer ->
                if (outer is StreamerEntity) {
                    outer.pageName = "streamerProfile"
                    outer.roomBatchId = model.roomId
                    outer.liveType = model.liveType
                    outer.previousPage = model.previousPage
                    // Each StreamerEntity overwrites both flags, so with several of them the last
                    // one decides the title.
                    isVendorPage = (outer.streamerType == "VENDOR")
                    isProgramPage = (outer.streamerType == "PROGRAM")
                }
                if (outer is StreamerDetailTabEntity) {
                    // Example: a tab entity at index 2 gives productEndIndex 3, and products
                    // becomes entities 0 to 2, the tab included, followed by the tab's own
                    // products.
                    model.productEndIndex = index + 1
                    model.products.clear()
                    model.products.addAll(model.entityList.subList(0, model.productEndIndex))
                    addTabProducts(outer)
                }
                if (outer is LiveWidgetEntity) {
                    outer.pageName = "streamerProfile"
                }
            }
        }
        view.setTitle(resolveTitle(isVendorPage,isProgramPage))
        view.setListData(model.entityList)
    }

    private fun resolveTitle(isVendorPage: Boolean, isProgramPage: Boolean): String {
        return when {
            // Program is checked before vendor, then the generic streamer title is the fallback.
            isProgramPage -> getLocalizedString(R.string.program_detail_title)
            isVendorPage -> getLocalizedString(R.string.vendor_detail_title)
            else -> getLocalizedString(R.string.streamer_detail_title)
        }
    }

    private fun addTabProducts(tabEntity: StreamerDetailTabEntity) {
        tabEntity.products?.let { model.products.addAll(it.toMutableList()) }
    }

    override fun onNextPageSuccess(nextPageDTO: StreamListDTO) {
        model.nextPageKey = nextPageDTO.nextPageKey
        model.nextPageType = nextPageDTO.nextPageType
        // Appended items go only to the whole list, never to products.
        nextPageDTO.entityList?.let { model.entityList.addAll(it) }
        view.setListData(model.entityList)
    }

    override fun onSubscribeLiveStreamFail(obj: Any?) {
        // Only a String is used as the message; null, a network error object or an empty server
        // message all fall back to the generic retry text.
        val message = (obj as? String).orEmpty()
        view.showToastMessage(message.ifEmpty { getLocalizedString(R.string.notification_clear_failed_and_try_again) }, true)
    }

    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, notification: Boolean) {
        if (notification) {
            view.showToastMessage(getLocalizedString(R.string.live_stream_notification_is_set))
        } else {
            view.showToastMessage(getLocalizedString(R.string.live_stream_notification_is_clear))
        }
        view.onSubscribeLiveStreamSuccess(liveRoomBatchId, notification)
        // Persists the batch id with its new on or off state in the push data store.
        store.saveLiveBatchSubscription(liveRoomBatchId, notification)
    }

    override fun reloadTabData(index: Int) {
        // Indices other than 1 and 2 do nothing; both cases pass productEndIndex along with the
        // chosen list.
        when (index) {
            // whole page list
            1 -> {
                model.hasNextPage = true
                view.loadPartData(model.entityList, model.productEndIndex)
            }
            // tab product list, no further paging
            2 -> {
                model.hasNextPage = false
                view.loadPartData(model.products, model.productEndIndex)
            }
        }
    }

    override fun requestNextPage() {
        // Requests only with a non-empty key while paging is on; switching to the product tab
        // turns hasNextPage off.
        if (model.nextPageKey.isNullOrEmpty().not() && model.hasNextPage) {
            interactor.requestNextPage(model.nextPageKey, model.nextPageType, model.streamerUserId, this)
        }
    }

    override fun subscribeLiveStream(liveRoomBatchId: String, notification: Boolean) {
        interactor.subscribeLiveStream(liveRoomBatchId, notification, this)
    }

    override fun unbindView() {
        super.unbindView()
        // Cancels all three interactor request kinds once the view is detached.
        interactor.cancelRequests()
    }

    private fun createDataStore(): RxPushDataStore {
        // Backed by the shared preferences of the default app preference instance.
        val storage = CoupangSharedPref.getDefaultInstance().sharedPreferences
        return RxPushDataStore(storage)
    }
}
