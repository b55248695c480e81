/*
 * Carries out a live room's shopping actions for a product: add to cart, direct purchase and
 * opening product detail. addToCart records tracking first, then needs a context before calling
 * the cart service. On success it sends the new count to the callback and the repository, sets the
 * cart IM command and notifies the recommendation behavior; on error it shows a toast.
 * directPurchase either shows an in-room handle bar whose submit callbacks do the same tracking
 * and IM signalling, or builds a native checkout URL and launches it. Cart subscriptions share one
 * lazily created composite disposable helper, which is cleared before each add.
 */
package com.telvilia.mobile.domain.livestream.player.resolver

import android.content.Context
import android.view.View

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.service.CartService
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.liveroom.recommend.LiveRoomRecommend
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.formatUrl
import com.telvilia.mobile.domain.livestream.widget.view.LiveHandleBar
import com.telvilia.mobile.foundation.util.view.ToastUtil

class ProductPurchaseResolver(
    private val context: Context?
) {

    /**
     * Built on first access through compositeDisposableHelper. Each addToCart clears it before
     * registering its new request.
     */
    private val disposableHelper = lazy { CompositeDisposableHelper() }

    /**
     * 获取直播间View
     */
    private fun getLiveRoomView(context: Context): View? {
        // Yields the live room fragment's root view only when the context resolves to a
        // LiveRoomActivity; otherwise it returns null.
        val activity = context.findActivity()
        return (activity as? LiveRoomActivity)?.getLiveRoomFragment()?.view
    }

    private val compositeDisposableHelper: CompositeDisposableHelper
        get() = disposableHelper.value

    fun addToCart(dataRepository: DataRepository?, product: Product, cb: Callback) {
        // Tracking runs with quantity 1 before the context check, so it is recorded even when no
        // request follows.
        StreamTracker.trackAddToCart(dataRepository, product, "liveRoom", 1)
        val context = context ?: return
        compositeDisposableHelper.clear()
        compositeDisposableHelper.getCompositeDisposable().b(
            CartService.addToCart(
                product.productId.toString(),
                CartService.createCartRequestParams(
                    product.productId.toString(), product.vendorItemId.toString()
                )
            ).t({
                // The same server count goes to the callback and to the repository's cart-count
                // value, so both stay in step.
                cb.onCartCountChanged(it.cartItemCount)

                // 通知IM状态发送加购消息
                dataRepository?.getImState()?.getCustomCommand()?.value = "CustomCmdMsg_CART"

                // 接口加购成功的返回值
                val cartCount = dataRepository?.getCartCount()
                cartCount?.value = it.cartItemCount

                // A null repository or vendor id becomes an empty string.
                var vendoreId = dataRepository?.getVendorId() ?: ""
                LiveRoomRecommend.getBehavior(getLiveRoomView(context), vendoreId).onAddedToCart()
            }, {
                // An error without a message shows no toast.
                it.message?.let { message ->
                    ToastUtil.show(context, message)
                }
            })
        )
    }

    fun getContext(): Context? = context

    fun directPurchase(dataRepository: DataRepository?, product: Product, callback: Callback) {

        // The handle bar path is taken only when the loaded live detail has handleShowed true. A
        // null repository, loader or value leads to checkout.
        val handleShowed = dataRepository?.getLiveDetailLoader()?.getLiveData()?.value?.handleShowed == true

        if (handleShowed) {
            context?.let {
                val activity = this.getContext()?.findActivity()
                // Stops before building the bar if the activity is gone or already finishing.
                if (activity == null || activity.isFinishing) {
                    return
                }
                val handleBar = LiveHandleBar.Builder.newBuilder(activity)
                    .setHostStyle(LiveHandleBar.HOST_STYLE_SDP).build()
                handleBar.setOnHandleBarSubmit(object : LiveHandleBar.OnHandleBarSubmit {
                    override fun onBuyNowSubmit(quantity: Int) {

                        // In this path the callback learns of cart changes only through
                        // onCartItemCountUpdated, not from these submit handlers.
                        StreamTracker.trackBuyNow(dataRepository, product, "liveRoom", quantity)
                        dataRepository?.getImState()?.getCustomCommand()?.value = "CustomCmdMsg_BUYING"
                        var vendoreId = dataRepository?.getVendorId() ?: ""
                        LiveRoomRecommend.getBehavior(getLiveRoomView(activity), vendoreId).onPurchased()
                    }

                    override fun onAddToCartSubmit(quantity: Int) {

                        StreamTracker.trackAddToCart(dataRepository, product, "liveRoom", quantity.toLong())
                        dataRepository?.getImState()?.getCustomCommand()?.value = "CustomCmdMsg_CART"
                        var vendoreId = dataRepository?.getVendorId() ?: ""
                        LiveRoomRecommend.getBehavior(getLiveRoomView(activity), vendoreId).onAddedToCart()
                    }

                    override fun onCartItemCountUpdated(cartItemCount: Long) {
                        callback.onCartCountChanged(cartItemCount)
                    }
                })
                handleBar.setQuantity(1)
                handleBar.setProduct(product)
                handleBar.show()
            }
        } else {
            // Encodes one unit of the vendor item; for example, vendorItemId 42 gives "42:1".
            val itemIds = product.vendorItemId.toString() + ":1"
            val dto = CheckOutUrlParamsDTO(
                "-1",
                itemIds,
                "",
                "",
                product.productId.toString(),
                "",
                ""
            )
            // The productId fills the {productId:long} slot in the checkout path; for example, 7
            // ends the path in /products/7.
            dto.requestUrl = formatUrl(
                "https://api.shop.example/v3/checkout/products/{productId:long}",
                product.productId.toString()
            )
            // If no CheckOutUrlParamsBuilder is registered, the method returns here, so neither
            // the IM command nor the launch happens.
            val builder =
                ModuleManager.get<UrlParamsBuilderProvider>(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
                    .getUrlParamsBuilder(CheckOutUrlParamsBuilder::class.java) ?: return
            builder.setParams(dto)
            builder.setNativeCheckout(true)
            dataRepository?.getImState()?.getCustomCommand()?.value = "CustomCmdMsg_BUYING"

            // Appends a source parameter with '&' to the built URL and routes to checkout with the
            // vendor id, which is empty when unknown.
            this.getContext()?.let { LiveRoomLauncher.launch(it, RouteData.forCheckout("${builder.buildUrl()}&source=sdpForCheckoutNative", dataRepository?.getVendorId() ?: "")) }
        }

    }

    fun openProduct(dataRepository: DataRepository?, product: Product) {
        context ?: return
        // Ids are passed as strings, and a missing vendor or stream id becomes an empty string.
        LiveRoomLauncher.launch(context, RouteData.forProductDetail(
            product.productId.toString(),
            product.vendorItemId.toString(),
            dataRepository?.getVendorId() ?: "",
            dataRepository?.getStreamId() ?: ""
        ))
    }

    /**
     * Receives the updated total cart item count.
     */
    interface Callback {
        fun onCartCountChanged(cartItemCount: Long)
    }
}
