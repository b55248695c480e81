/*
 * Shows a paged list of live-stream widgets. The presenter asks the interactor for a landing page
 * or a next page and passes itself as the callback, so results come back through its own
 * onLanding*, onNextPage* and onSubscribe* methods. The paging keys, the sort option and the item
 * list live in the object returned by self(). A landing load replaces the items and tags them with
 * a page name for tracking, while a next-page load appends to them. Unbinding the view also
 * cancels the interactor.
 */
package com.telvilia.mobile.domain.livestream.livehome.special

import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.SpecialNoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class HomeSpecialPresenter constructor(
        private val interactor: HomeSpecialContract.Interactor) :
        MvpBasePresenterModel<HomeSpecialContract.View, HomeSpecialModel>(), HomeSpecialContract.Presenter<HomeSpecialContract.View>, HomeSpecialContract.Callback {

    override fun createModel(): HomeSpecialModel {
        return HomeSpecialModel()
    }

    /**
     * On a failed landing the error tip is shown and both the refresh and loading indicators are
     * ended, so the view does not stay in a loading state.
     */
    override fun onLandingError(throwable: Throwable?) {
        view.landingErrorTip(throwable)
        view.setRefreshEnd()
        view.hideLoadingProgress()
    }

    override fun onLandingSuccess(listResponse: StreamListDTO) {
        self().apply {
            nextPageKey = listResponse.nextPageKey
            previewWidgetDisplayPageKey = listResponse.previewWidgetDisplayPageKey
        }
        // Writes the sort option used for this landing into the global
        // SpLiveStore.CategoryInfo.categoryCount field.
        SpLiveStore.CategoryInfo.categoryCount = self().sortOption
        listResponse.run {
            // When entityList is null, return@run skips both the replacement and the tagging, so
            // the view below is refreshed with the previous items.
            self().items = entityList?.toMutableList() ?: return@run
            self().items.forEach {
                // Every click and exposure schema of a live widget gets pageName written into its
                // mandatory map, so tracking from these widgets names this list.
                if (it is LiveWidgetEntity) {
                    it.bypass?.clickSchemas?.forEach { click ->
                        click.mandatory["pageName"] = "specialLiveList"
                    }
                    it.bypass?.exposureSchemas?.forEach { exposure ->
                        exposure.mandatory["pageName"] = "specialLiveList"
                    }
                }
                // Notice widgets carry the page name on each nested entity instead of in schema
                // maps.
                if (it is SpecialNoticeWidgetEntity) {
                    it.entities?.forEach { entity ->
                        entity.pageName = "specialLiveList"
                    }
                }
            }
        }
        // The true flag is passed only here on landing; next-page updates call setListData without
        // it.
        view.setListData(self().items, true)
        view.setRefreshEnd()
        view.hideLoadingProgress()
        // Response-level click schemas are sent under event id "7206" after the list is shown;
        // when bypass is null, null is passed.
        StreamTracker.sendEventListById(listResponse.bypass?.clickSchemas, "7206")
    }

    /**
     * Updates both paging keys, appends the new entities to the existing list (nothing is appended
     * when entityList is null) and hands the whole list to the view again.
     */
    override fun onNextPageSuccess(nextPageDTO: StreamListDTO) {
        self().apply {
            nextPageKey = nextPageDTO.nextPageKey
            previewWidgetDisplayPageKey = nextPageDTO.previewWidgetDisplayPageKey
        }
        nextPageDTO.entityList?.let {
            self().items.addAll(it)
        }
        view.setListData(self().items)
    }

    override fun onSubscribeLiveStreamFail(target: Any?, reason: Any?) {
        view.onSubscribeLiveStreamFail(reason)
    }

    override fun onSubscribeLiveStreamSuccess(target: Any?, liveRoomBatchId: String, subscribed: Boolean) {
        view.onSubscribeLiveStreamSuccess(target, liveRoomBatchId, subscribed)
    }

    /**
     * A null or empty nextPageKey makes this a no-op, so repeated scroll-end calls cost nothing
     * once the keys run out.
     */
    override fun requestNextPage() {
        self().run {
            if (!nextPageKey.isNullOrEmpty()) {
                interactor.requestNextPage(nextPageKey, previewWidgetDisplayPageKey, sortOption, this@HomeSpecialPresenter)
            }
        }
    }

    override fun subscribeLiveStream(target: Any?, liveRoomBatchId: String, toSubscribe: Boolean) {
        interactor.subscribeLiveStream(target, liveRoomBatchId, toSubscribe, this@HomeSpecialPresenter)
    }

    /**
     * The base class unbinds the view first, then the interactor is cancelled.
     */
    override fun unbindView() {
        super.unbindView()
        interactor.cancel()
    }

    /**
     * Stores the sort option, which may be null, and reloads from the landing page only when
     * requestLanding is true; otherwise the option is used by the next updateView or
     * requestNextPage.
     */
    override fun updateSortOption(from: Int?, requestLanding: Boolean) {
        self().sortOption = from
        if (requestLanding) {
            interactor.requestLanding(self().previewWidgetDisplayPageKey, self().sortOption, this@HomeSpecialPresenter)
        }
    }

    /**
     * Reloads the first page with the stored preview key and sort option, and the reply arrives in
     * onLandingSuccess or onLandingError.
     */
    override fun updateView() {
        interactor.requestLanding(self().previewWidgetDisplayPageKey, self().sortOption, this@HomeSpecialPresenter)
    }
}
