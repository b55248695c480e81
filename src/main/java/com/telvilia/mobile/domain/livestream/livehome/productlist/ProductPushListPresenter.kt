/*
 * Drives a paged list of push-subscribed products, moving results from two interactors into the
 * model and the view. Landing loads the first page and replaces the product list. Later pages are
 * fetched as rows near the end are bound, and they are appended. The model's title holds the key
 * for the next page, with "-1" meaning no page remains. Subscribe and unsubscribe store the
 * product id in the model so the async callbacks can tell the view which row changed.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.ProductSubscribePageDto
import com.telvilia.mobile.domain.livestream.livehome.model.ProductSubscribeDto
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.push.ProductSubscribeContract
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class ProductPushListPresenter(private val interactor: ProductPushListContract.Interactor, private val productInteractor: ProductSubscribeContract.Interactor):
        MvpBasePresenterModel<ProductPushListContract.View, ProductPushListModel>(),
        ProductPushListContract.Presenter<ProductPushListContract.View>,
        ProductPushListContract.ViewCallback,
        ProductSubscribeContract.Callback{
    /**
     * Set before a next-page request and cleared in both its success and failure callbacks, so
     * binding more rows cannot start a second request while one is pending.
     */
    private var loadingNextPage = false
    override fun createModel(): ProductPushListModel {
        return ProductPushListModel()
    }

    override fun bindItem(position: Int) {
        // Prefetches when one of the last two rows is bound: with 20 products, binding position 18
        // or 19 requests the next page.
        if (position >= model.products.size - 2) {
            requestNextPage()
        }
    }

    override fun closeAllProductPush() {
        view.showLoading(true)
        interactor.closeAllProductPush(this)
    }

    override fun landingSuccess(dto: ProductSubscribePageDto?) {
        if (dto != null) {
            // A missing key becomes "-1", which makes requestNextPage return without asking for
            // more.
            model.title = dto.nextPageKey ?: "-1"
            dto.entityList?.let{ model.products = it }
            // The all-products switch state defaults to on when the server omits it.
            view.landingSuccess(dto.productSubscribeUserPushOneKeySwitchState ?: true, dto.entityList)
        }
        view.showLoading(false)
    }

    override fun onCloseAllProductPushFailed(o: Any?) {
        view.showLoading(false)
        // Only a String error produces a toast; any other value is dropped silently.
        val message = o as? String
        message?.let { view.showToast(it) }
    }

    override fun onCloseAllProductPushSuccess() {
        view.showLoading(false)
        view.showToast(getLocalizedString(R.string.all_products_has_been_turned_off))
        view.closeAllProductPush()
    }

    override fun onLandingError(o: Any?) {
        view.showLoading(false)
        val message = o as? String
        message?.let { view.showToast(it) }
    }

    override fun onNextPageFailed(o: Any?) {
        loadingNextPage = false
        view.showLoading(false)
        val message = o as? String
        message?.let { view.showToast(it) }
    }

    override fun onNextPageSuccess(dto: ProductSubscribePageDto?) {
        loadingNextPage = false
        view.showLoading(false)
        if (dto != null) {
            model.title = dto.nextPageKey ?: "-1"
            // Appends to the current list; the view is given the full list even when the page came
            // back null.
            dto.entityList?.let{model.products.addAll(it)}
        }
        view.setListData(model.products)
    }

    override fun onSubscribeFailed(errorMsg: String) {
        view.showLoading(false)
        view.showToast(errorMsg)
    }

    override fun onSubscribeSuccess(data: ProductSubscribeDto) {
        view.showLoading(false)
        view.showToast(getLocalizedString(R.string.product_notification_set_up))
        view.subscribeStatusChanged(true, model.lastProductId)
    }

    override fun onUnsubscribeFailed(errorMsg: String) {
        view.showLoading(false)
        view.showToast(errorMsg)
    }

    override fun onUnsubscribeSuccess(data: ProductSubscribeDto) {
        view.showLoading(false)
        view.showToast(getLocalizedString(R.string.product_notification_turned_off))
        view.subscribeStatusChanged(false, model.lastProductId)
    }

    override fun requestLanding() {
        view.showLoading(true)
        interactor.requestLanding(this)
    }

    override fun requestNextPage() {
        if (loadingNextPage || model.title == "-1") return
        loadingNextPage = true
        view.showLoading(true)
        interactor.requestNextPage(model.title, this)
    }

    override fun subscribeProduct(vendorItemId: Long, productId: Long) {
        view.showLoading(true)
        // Only the latest id is kept, so a success callback reports whichever product was
        // requested last.
        model.lastProductId = productId
        productInteractor.subscribe(vendorItemId.toString(), productId.toString(), this)
    }

    override fun unbindView() {
        super.unbindView()
        // Pending requests of both interactors are cancelled once the view is gone, so their
        // callbacks do not reach a detached view.
        interactor.cancelRequests()
        productInteractor.cancelRequests()
    }

    override fun unsubscribeProduct(productId: Long) {
        view.showLoading(true)
        model.lastProductId = productId
        productInteractor.unSubscribe(productId.toString(), this)
    }

}
