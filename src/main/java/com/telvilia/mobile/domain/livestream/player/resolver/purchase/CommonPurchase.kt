/*
 * Carries out the live room's purchase actions for a product. Direct checkout builds a checkout
 * URL from the product's vendor item and purchase type, opens it as a route and can track it. Cart
 * adds go through the cart service from the Hilt entry point and report back through
 * PurchaseCallback. Product taps either show a detail dialog or open the product page. Context and
 * repository are nullable, and most actions quietly do nothing without a context. The detail
 * dialog reference is the only mutable state: gotoDetails sets it and dismissDetailDialog clears
 * it.
 */
package com.telvilia.mobile.domain.livestream.player.resolver.purchase

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.updateValue
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.ProductDetailDialogFragment
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.findActivityOrNull
import com.telvilia.mobile.domain.livestream.util.findExposureSchema
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.network.core.callback.Interceptor
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.functions.Consumer

/**
 * 상품 클릭 연동 resolver
 */
abstract class CommonPurchase(
    val productPurchaseResolver: ProductPurchaseResolver,
    val context: Context?,
    val repository: DataRepository?
): Purchase {
    /**
     * Holds the dialog last created by gotoDetails so dismissDetailDialog can close it; it is null
     * before any tap and after dismissal.
     */
    private var productDetailDialog: DialogFragment? = null

    /**
     * Tracks only when the context resolves to an activity; a null repository, null context or
     * missing activity means no event and no IM state change.
     */
    override fun trackCheckout(product: Product, purchaseType: Int) {
        repository?.let { dataRepository ->
            context?.run {
                context.findActivityOrNull()?.let {
                    StreamTracker.sendDirectPurchase(dataRepository, product, "liveRoom", purchaseType)
                    dataRepository.IMState.stateLiveData.setValue("CustomCmdMsg_BUYING")
                }
            }
        }
    }

    override fun directorPurchaseWithoutHandlerBar(
        product: Product,
        purchaseType: Int,
        shouldTrackCheckOut: Boolean,
        isGift: Boolean
    ) {
        // The item id sent to checkout is vendorItemId and purchaseType joined by a colon, e.g.
        // vendorItemId 123 and purchaseType 1 give "123:1".
        val enablePidId = product.vendorItemId.toString().plus(":").plus(purchaseType)
        val urlParam =
            CheckOutUrlParamsDTO("-1", enablePidId, "", "", product.productId.toString(), "", "")
        urlParam.requestUrl = buildUrl("https://api.shop.example/v3/checkout/products/{productId:long}", product.productId.toString())
        // If the provider yields no builder, the method returns before opening any route or
        // tracking anything.
        val builder = (ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER) as UrlParamsBuilderProvider)
            .newUrlParamsBuilder(CheckOutUrlParamsBuilder::class.java) ?: return
        builder.setParams(urlParam)
        builder.useTargetUrl(true)
        // The source tag is added as one more query parameter, and for gifts business=gift is
        // appended after it.
        var url = builder.url + "&source=sdpForCheckoutNative"
        if (isGift) {
            url += "&business=gift"
        }
        // With a null context neither the route opens nor tracking runs; a missing repository
        // object id becomes "".
        context?.let {
            LiveRoomLauncher.openRoute(
                it,
                RouteData.fromCheckoutUrl(url, repository?.currentObjectId ?: ""))
            // trackCheckout checks context and repository again, so tracking still depends on both
            // being present.
            if (shouldTrackCheckOut) {
                trackCheckout(product, purchaseType)
            }
        }
    }

    override fun addProductToCart(product: Product, purchaseCallback: PurchaseCallback, itemCount: Int) {
        // The product event is sent before any null check, so it is tracked even when a null
        // context ends the method without adding anything.
        StreamTracker.sendProductEvent(repository, product, "liveRoom", itemCount)
        val disposableHelper = context?.let {
            EntryPointAccessors.fromApplication(it, CartEntryPoint::class.java).compositeDisposableHelper
        } ?: return
        val cartService =
            context?.let {
                EntryPointAccessors.fromApplication(it, CartEntryPoint::class.java).cartService } ?: return
        // Cancels any add-to-cart request still pending before subscribing a new one, so quick
        // repeated taps leave only the latest request live.
        disposableHelper.disposeAll()
        disposableHelper.disposable.add(
            cartService.addToCart(
                product.productId.toString(),
                cartService.createAddCartParams(product.productId.toString(), product.vendorItemId.toString(), null,itemCount, null, null, null),
                true,
                object : Interceptor<Any>() {
                    override fun onResponse(response: Any?) {
                        val responseBody = response as? JsonResponse
                        val statusCode = responseBody?.rCode ?: ""
                        // With addCartErrorToast2 on, any rCode other than RET0000 goes to the
                        // callback as an error; a missing rCode becomes "", which also counts as
                        // an error.
                        if (SpLiveStore.addCartErrorToast2 && "RET0000" != statusCode) {
                            purchaseCallback.onAddCartError(statusCode, (response as? JsonResponse)?.rMessage ?: "")
                        }
                    }
                })
                .subscribe(
                    Consumer<CartResponseDTO> { cartResponse ->
                        purchaseCallback.onAddCartSuccess(product, cartResponse.cartItemCount)
                        // After a successful add, the IM state is set to the cart command and the
                        // activity-scoped ShortVideoActivityViewModel cart count is updated with
                        // the new total.
                        repository?.IMState?.stateLiveData?.setValue("CustomCmdMsg_CART")
                        context?.findFragmentActivity()?.let {
                            ViewModelProvider(it).get(ShortVideoActivityViewModel::class.java)
                                ?.cartCountData?.updateValue(Result.success(cartResponse.cartItemCount))
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        if (!SpLiveStore.addCartErrorToast2) {
                            // The toast appears only when the flag is off, so an error is reported
                            // either here or through the interceptor, not both; a null message
                            // shows nothing.
                            throwable.message?.let { ToastUtil.showTextToast(context, it) }
                        }
                    })
        )
    }

    override fun gotoDetails(product: Product, isLiveCommerce: Boolean) {
        context?.let {
            (it.findFragmentActivity())?.let {
                // The dialog is used only for a live-commerce product with a blank deep link that
                // is not travel, e.g. isLiveCommerce true, deepLink "" and isTravel false;
                // otherwise openProduct runs.
                if (isLiveCommerce
                    && product.deepLink.isNullOrBlank()
                    && !product.isTravel) {

                    context.findFragmentActivity()?.let {
                        productDetailDialog = ProductDetailDialogFragment.create(product, repository, context, productPurchaseResolver)

                        try {
                            // Showing is skipped for a finishing or destroyed activity, and any
                            // exception from show is swallowed; the new dialog stays referenced
                            // even when it was not shown.
                            if (it.isFinishing || it.isDestroyed || productDetailDialog?.isVisible == true) {
                                return
                            }
                            productDetailDialog?.show(it.supportFragmentManager, "ProductDetailDialogFragment")
                        } catch (e: Throwable) {}
                    }
                    // Returns whether or not the dialog appeared, so the dialog branch never falls
                    // through to openProduct.
                    return
                }
                LiveRoomLauncher.openProduct(
                    it,
                    product,
                    true,
                    repository?.currentObjectId ?: "",
                    repository?.streamerName ?: "")
            }
        }
    }

    /**
     * Sends an exposure event only when the repository is present and the product's bypass data
     * yields a schema for the given key.
     */
    fun trackBypass(product: Product, dataRepository: DataRepository?) {
        dataRepository?.let { repository ->
            product.bypass.findExposureSchema("8285")?.let {
                StreamTracker.sendEvent(repository.resolveEventModel(it, true, true))
            }
        }
    }

    open fun dismissDetailDialog() {
        productDetailDialog?.run {
            if (isAdded) {
                // After the host's state is saved, a plain dismiss would throw, so
                // dismissAllowingStateLoss is used then.
                if (isStateSaved == true) {
                    dismissAllowingStateLoss()
                } else {
                    dismiss()
                }
            }
        }
        // Cleared even when the dialog was never added, so a later call does nothing.
        productDetailDialog = null
    }
}
