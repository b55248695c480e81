/*
 * Loads the cart header. loadHeader fires the tab request and the wishlist-count request
 * independently, and each callback stores its result in the model and redraws the tabs.
 */
package com.telvilia.mobile.domain.cart.presenter

import com.telvilia.mobile.domain.cart.dto.CartTabResult
import com.telvilia.mobile.domain.cart.model.CartModel
import com.telvilia.mobile.domain.cart.model.interactor.CartInteractor
import com.telvilia.mobile.domain.cart.view.CartInterface
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CartPresenter(private val cartInteractor: CartInteractor) :
    MvpBasePresenterModel<CartInterface, CartModel>(), CartInteractor.Callback {

    /**
     * Returns the CartModel object itself rather than a new instance, so every CartPresenter
     * shares the same model state.
     */
    override fun createModel(): CartModel {
        return CartModel
    }

    fun requestTabs() {
        cartInteractor.requestTab("/api/cart/v3/header/tab", this)
    }

    fun requestWishlistCount() {
        cartInteractor.requestWishCount("/v3/wishlist/%s/count", this)
    }

    fun loadHeader() {
        requestTabs()
        requestWishlistCount()
    }

    override fun onTabLoaded(response: CartTabResult?) {
        if (response != null) {
            model.tabList = response.headerTabs
            view.showTabs(response.headerTabs)
        }
    }

    /**
     * Null counts are ignored. Otherwise the tabs are redrawn from whatever tabList the tab
     * request has stored, which may still be unset if this callback arrives first.
     */
    override fun onWishCountLoaded(count: Int?) {
        if (count != null) {
            model.selectedTabIndex = count
            view.showTabs(model.tabList)
        }
    }

    override fun onError(error: HttpNetworkError?, errorType: String?) {
        view.showMessage(error?.message)
    }
}
