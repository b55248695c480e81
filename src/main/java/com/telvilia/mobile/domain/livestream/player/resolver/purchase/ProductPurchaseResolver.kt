/*
 * Works as the Purchase entry point and sends each action to one of two strategies it owns, both
 * built with this resolver. Direct purchase and the option picker first POST a product options
 * request. If its applySdpHandlerBar flag is true, or the response is missing or fails,
 * IndependentHandleBarPurchase handles the action; if false, LivePurchase does. Cart adds,
 * details, checkout tracking and the no-bar purchase always go to the independent strategy. Only
 * the latest options request is kept in `request`, and cancelPidRequest cancels it together with
 * the independent strategy's requests.
 */
package com.telvilia.mobile.domain.livestream.player.resolver.purchase

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.isAtLeast
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponDialogInteractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.PidOptionDto
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import dagger.hilt.android.EntryPointAccessors

class ProductPurchaseResolver(
    private val context: Context,
    private val repository: DataRepository?,
) : Purchase {

    private val livePurchase = LivePurchase(this, context, repository)
    private val independentPurchase = IndependentHandleBarPurchase(this, context, repository)

    /**
     * Lazy, so the network entry point is looked up only on the first cart add.
     */
    private val couponInteractor by lazy {
        CouponDialogInteractor(
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork()
        )
    }

    private var request: IRequest? = null

    override fun addProductToCart(product: Product, purchaseCallback: PurchaseCallback,
                                  submitSource: Int) {
        // Uses viewer mode 2 and an empty live id when the repository is null. The coupon download
        // is started before the cart add is handed on.
        val viewerMode = repository?.playerState?.viewerMode ?: 2
        val liveId = repository?.liveId ?: ""
        couponInteractor.downloadCouponAuto(liveId, viewerMode, product.vendorItemId.toString())
        independentPurchase.addProductToCart(product, purchaseCallback, submitSource)
    }

    override fun directPurchase(product: Product, purchaseCallback: PurchaseCallback) {
        // Only the flag picks the strategy here; the fetched options are not passed on.
        fetchPidOptions(product) { pidOptionDto, applySdpHandlerBar ->
            if (applySdpHandlerBar) {
                independentPurchase.directPurchase(product, purchaseCallback)
            } else {
                livePurchase.directPurchase(product, purchaseCallback)
            }
        }
    }

    override fun directorPurchaseWithoutHandlerBar(product: Product, submitSource: Int,
                                                   isMayBuyProductIncrement: Boolean, startValueAddPayment: Boolean) {
        independentPurchase.directorPurchaseWithoutHandlerBar(product, submitSource, isMayBuyProductIncrement, startValueAddPayment)
    }

    override fun gotoDetails(product: Product, clearCartIfEmpty: Boolean) {
        independentPurchase.gotoDetails(product, clearCartIfEmpty)
    }

    override fun gotoPidPicker(product: Product, cartData: PidOptionDto?,
                               purchaseCallback: PurchaseCallback) {
        fetchPidOptions(product) { pidOptionDto, applySdpHandlerBar ->
            if (applySdpHandlerBar) {
                // Options passed in by the caller win. The fetched options are used only when
                // cartData is null.
                independentPurchase.gotoPidPicker(product, cartData ?: pidOptionDto, purchaseCallback)
            } else {
                livePurchase.gotoPidPicker(product, cartData ?: pidOptionDto, purchaseCallback)
            }
        }
    }

    /**
     * 응답이 왔을 경우 생명주기를 체크
     */
    fun fetchPidOptions(product: Product,
                        block: (cartData: PidOptionDto?, applySdpHandlerBar: Boolean) -> Unit) {
        // The feed type comes from the current live detail and defaults to 2 when there is none.
        val oldLiveDetail = repository?.detailLoader?.dataLiveData?.value as? LiveDetail
        val map = mapOf(
            "selectedVendorItemId" to product.vendorItemId,
            "vendorItemIds" to product.vendorItemIds,
            "productId" to product.productId,
            "liveId" to repository?.liveId.orEmpty(),
            "feedType" to (oldLiveDetail?.feedType ?: 2),
        )
        request = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork().post(
                    buildUrl("/modular/v1/endpoints/12369/api/v3/viewer/live-room/products/options"),
                    LivePlayerInteractorImpl.PidOptionsResponse::class.java
                )
                .params(map)
                .build().apply {
                    // Within apply, `request` still holds the previous request, because the
                    // assignment happens only after apply returns. So any in-flight options call
                    // is cancelled before the new one runs.
                    request?.cancel()
                    execute(object : HttpResponseCallback<LivePlayerInteractorImpl.PidOptionsResponse>() {
                        override fun onResponse(response: LivePlayerInteractorImpl.PidOptionsResponse?) {
                            // Responses that arrive while the activity is below RESUMED are
                            // dropped, and no strategy runs.
                            if (this@ProductPurchaseResolver.isActivityResumed()) {
                                // A missing body or flag defaults to true, which routes to the
                                // independent strategy.
                                block(response?.rdata, response?.rdata?.applySdpHandlerBar ?: true)
                            }
                        }

                        override fun onError(e: HttpNetworkError?) {
                            if (this@ProductPurchaseResolver.isActivityResumed()) {
                                // On a network error the independent strategy gets no preloaded
                                // options.
                                block(null, true)
                            }
                        }
                    })
                }
    }

    fun cancelPidRequest() {
        request?.cancel()
        independentPurchase.cancelRequests()
    }

    fun dismissHandleBar() {
        independentPurchase.stopHandlebar()
    }

    override fun trackCheckout(product: Product, orderQuantity: Int) {
        independentPurchase.trackCheckout(product, orderQuantity)
    }

    /**
     * False when the context has no FragmentActivity, so callbacks are dropped in that case too.
     */
    private fun isActivityResumed(): Boolean =
        context.findFragmentActivity()?.isAtLeast(Lifecycle.State.RESUMED) == true
}
