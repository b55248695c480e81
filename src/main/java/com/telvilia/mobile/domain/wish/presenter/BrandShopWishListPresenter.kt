/*
 * Drives a paginated brand wish list screen in MVP style. loadContents and loadNextContents fetch
 * pages through the interactor and hand each successful DealListVO to the view, which replaces or
 * appends the list. The model's brandName field serves as the next-page key and itemCount as the
 * scroll threshold, and updateNextPageInfo sets both. Brand removal and the brand count go through
 * one WishHandler. onDestroy stops the handler's requests and disposes both page subscriptions.
 */
package com.telvilia.mobile.domain.wish.presenter

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.common.module.WishHandler
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider
import com.telvilia.mobile.domain.wish.interactor.BrandShopWishListInteractor
import com.telvilia.mobile.domain.wish.interfaces.BrandShopWishListContract
import com.telvilia.mobile.domain.wish.log.BrandShopWishListLogger
import com.telvilia.mobile.domain.wish.model.BrandShopWishListModel
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.disposables.Disposable

class BrandShopWishListPresenter(
    private val brandShopWishListInteractor: BrandShopWishListInteractor,
    private val wishModelProvider: WishModelProvider,
    private val ttiLogger: TtiLogger,
    private val brandShopLogger: BrandShopWishListLogger
) : MvpBasePresenterModel<BrandShopWishListContract.View, BrandShopWishListModel>(),
    BrandShopWishListContract.Presenter {

    /**
     * Each request kind keeps its Disposable so that a new request can dispose the previous one,
     * leaving at most one in flight per kind.
     */
    private var loadDisposable: Disposable? = null
    private var nextPageDisposable: Disposable? = null
    /**
     * Created once per presenter, shared by the count and remove requests, and stopped in
     * onDestroy.
     */
    private val wishHandler: WishHandler = wishModelProvider.newWishHandler()

    /**
     * A successful response updates the count and a network error hides the count layout. A null
     * or unsuccessful response leaves the count as it is.
     */
    private val wishCountCallback = object : HttpResponseCallback<WishCountVO>() {
        override fun onResponse(vo: WishCountVO?) {
            vo?.let {
                if (it.isSuccess) {
                    getView().updateWishBrandCount(it.count)
                }
            }
        }

        override fun onError(error: HttpNetworkError) {
            getView().hideWishBrandCountLayout()
        }

        override fun onFinish() {
            super.onFinish()
            getView().onWishCountRequestFinish()
        }
    }

    override fun createModel(): BrandShopWishListModel {
        return BrandShopWishListModel()
    }

    override fun loadContents() {
        // The earlier first-page request is disposed so that a stale response cannot load over a
        // newer one.
        loadDisposable?.dispose()

        loadDisposable = brandShopWishListInteractor.loadData(getModel().brandName, ttiLogger).subscribe(
            { response ->
                if (response.isSuccess) {
                    // A success flag with a null rdata counts as a failure, as do errors. The
                    // first page replaces the list (appendList is false).
                    response.rdata?.let {
                        onSuccess(it, false)
                    } ?: kotlin.run {
                        notifyLoadFailed()
                    }
                } else {
                    notifyLoadFailed()
                }
            }, {
                notifyLoadFailed()
            }
        )
    }

    override fun loadNextContents(firstVisibleItem: Int, visibleItemCount: Int) {
        // The previous next-page request is disposed even when the guard below skips a new one.
        nextPageDisposable?.dispose()
        val nextPageKey = getModel().brandName
        // A page is requested only when a key exists and the visible range passes itemCount. With
        // itemCount 30, firstVisibleItem 25 and visibleItemCount 6, 31 > 30 holds, so a page
        // loads. If loadNextData returns null, nothing subscribes.
        if (!nextPageKey.isNullOrEmpty() && firstVisibleItem + visibleItemCount > getModel().itemCount) {
            nextPageDisposable = brandShopWishListInteractor.loadNextData(nextPageKey, ttiLogger)
                ?.subscribe(
                    { response ->
                        if (response.isSuccess) {
                            response.rdata?.let {
                                // Next pages are appended to the current list.
                                onSuccess(it, true)
                            } ?: kotlin.run {
                                notifyLoadFailed()
                            }
                        } else {
                            notifyLoadFailed()
                        }
                    }, {
                        notifyLoadFailed()
                    }
                )
        }
    }

    override fun logBrandShopWishBrandAddClick(listItemEntityName: String) {
        brandShopLogger.logBrandAddClick(listItemEntityName)
    }

    override fun logBrandShopWishPopularBrandClick(listItemEntityName: String) {
        brandShopLogger.logPopularBrandClick(listItemEntityName)
    }

    override fun logImpression(position: Int) {
        brandShopLogger.logBrandImpression(position)
    }

    override fun logMoveToTop(contentGroup: String) {
        brandShopLogger.logFloatingTopClick(contentGroup)
    }

    override fun logView() {
        brandShopLogger.logPageView()
    }

    override fun onDestroy() {
        wishHandler.stopRequests()
        loadDisposable?.dispose()
        nextPageDisposable?.dispose()
    }

    override fun removeWishBrand(entity: BrandShopEntity, wishBrandCount: Int, brandItemCount: Int) {
        // On success the row is removed, the count drops by one and a brand wish event is sent for
        // the name. A failed, null or error response shows the delete error instead.
        wishHandler.removeWishBrand(entity.name, entity.id, object : HttpResponseCallback<WishUnitVO>() {
            override fun onResponse(vo: WishUnitVO?) {
                vo?.let { unitVO ->
                    if (unitVO.isSuccess) {
                        getView().removeItem(entity)
                        // wishBrandCount is the count before removal, so 5 is shown as 4.
                        getView().updateWishBrandCount(wishBrandCount - 1)
                        wishModelProvider.brandWishStore.sendBrandWishEvent(entity.name, false, false)
                        // Reload from the first page when nothing is left or a next page key is still set
                        if (wishBrandCount - 1 == 0 && brandItemCount - 1 == 0 || !getModel().brandName.isNullOrEmpty()) {
                            // Since && binds tighter than ||, counts of 1 and 1 (both becoming 0)
                            // trigger a reload, and so does any remaining key. The key is cleared
                            // first, so loadContents passes no brand name and scrolling requests
                            // no page until updateNextPageInfo sets a key again.
                            setNextPageKey("")
                            loadContents()
                        }
                    } else {
                        getView().displayDeleteErrorMessage()
                    }
                } ?: kotlin.run {
                    getView().displayDeleteErrorMessage()
                }
            }

            override fun onError(error: HttpNetworkError) {
                getView().displayDeleteErrorMessage()
            }
        })

        // The delete click is logged when the request is issued, whatever its outcome.
        brandShopLogger.logBrandDeleteClick(entity.name)
    }

    override fun requestWishBrandCount() {
        wishHandler.requestWishBrandCount(wishCountCallback)
    }

    override fun setNextPageKey(nextPageKey: String?) {
        // brandName holds the next-page key, and loadContents also passes it to the interactor.
        getModel().brandName = nextPageKey
    }

    override fun updateNextPageInfo(totalCount: Int, nextPageKey: String?) {
        setNextPageKey(nextPageKey)
        // itemCount is set 10 below the total, so a total of 40 gives 30 and paging starts once
        // the visible range passes 30. A total of 0 or less keeps the previous threshold.
        if (totalCount > 0) {
            getModel().itemCount = totalCount - 10
        }
    }

    private fun onSuccess(responseVO: DealListVO, appendList: Boolean) {
        // loadModel gets the data and the append flag before loadView renders.
        getView().loadModel(responseVO, appendList)
        getView().loadView()
    }

    private fun notifyLoadFailed() {
        getView().loadFailView()
    }

    companion object
}
