/*
 * Runs a paged list of followed stores. The view asks for loads, unsubscribes and
 * notification-switch changes, and the interactor does the work. The interactor reports back
 * through this presenter as its callback. Each landing or next-page result overwrites the model's
 * list, paging key and follower count.
 */
package com.telvilia.mobile.domain.wish.presenter

import com.telvilia.mobile.domain.wish.interactor.StoreFollowListInteractor
import com.telvilia.mobile.domain.wish.interfaces.StoreFollowListContract
import com.telvilia.mobile.domain.wish.log.SellerFollowListLogger
import com.telvilia.mobile.domain.wish.model.StoreFollowListModel
import com.telvilia.mobile.domain.wish.vo.StoreFollowListInfo
import com.telvilia.mobile.domain.wish.vo.StoreNotificationSwitchInfo
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class StoreFollowListPresenter(private val interactor: StoreFollowListInteractor, private val logger: SellerFollowListLogger) : MvpBasePresenterModel<StoreFollowListContract.View, StoreFollowListModel>(), StoreFollowListContract.Presenter, StoreFollowListContract.Callback {

    override fun createModel(): StoreFollowListModel {
        return StoreFollowListModel()
    }

    override fun logPageView() {
        logger.logPageView()
    }

    override fun loadContents() {
        // Hides the empty view before the request so that an earlier empty result is not left on
        // screen while reloading.
        view().hideEmptyView()
        interactor.loadContents(this)
    }

    override fun loadNextContents() {
        // Paging goes on only while the model holds a key, and storeName is filled from the last
        // response's nextPageKey. A null or empty key therefore stops any more requests.
        if (!model().storeName.isNullOrEmpty()) {
            interactor.loadNextContents(model().storeName, this)
        }
    }

    override fun unsubscribe(storeId: Long, url: String) {
        interactor.unsubscribe(storeId, url, this)
    }

    override fun onDestroy() {
        // Stops pending interactor loads when the presenter is destroyed.
        interactor.cancelLoadData()
    }

    override fun requestPushSwitch(storeId: Long, url: String) {
        interactor.requestPushSwitch(storeId, url, this)
    }

    override fun getFollowCount(): Int {
        return model().followerCount
    }

    //StoreFollowListContract.Callback
    override fun onLandingSuccess(storeInfo: StoreFollowListInfo) {
        applyStoreInfo(storeInfo)
        // A landing result with a null or empty list shows the empty state. A next-page result
        // with an empty list is ignored instead.
        if (storeInfo.entityList.isNullOrEmpty()) {
            view().loadEmptyResult()
        } else {
            view().loadSuccess(storeInfo.entityList)
        }
    }

    override fun onLandingError(e: Throwable?) {
        view().loadFailView()
    }

    override fun onNextPageSuccess(storeInfo: StoreFollowListInfo) {
        applyStoreInfo(storeInfo)
        if (!storeInfo.entityList.isNullOrEmpty()) {
            view().loadNextSuccess(storeInfo.entityList)
        }
    }

    override fun onRequestPushSwitch(info: StoreNotificationSwitchInfo?) {
        view().notificationSwitchSuccess(info)
    }

    override fun onUnsubscribeSuccess(storeId: Long) {
        // This guard keeps the count from going below zero. For example, a count of 0 stays 0 when
        // a later unsubscribe succeeds.
        if (model().followerCount > 0) {
            model().followerCount--
        }
        view().unsubscribeSuccess(storeId)
    }

    /**
     * Replaces the model state rather than adding to it, so after a next page followList holds
     * only that page's entities.
     */
    private fun applyStoreInfo(info: StoreFollowListInfo) {
        model().followList = info.entityList
        model().storeName = info.nextPageKey
        model().followerCount = info.totalCount
    }
}
