/*
 * Runs the add-to-cart flow for a product detail screen. addToCart builds the request URL from a
 * scheme link and hands it to the network interactor. Each callback result then goes to the view
 * interface as an animation, an overwrite confirmation, a bundle-limit dialog or a popup action.
 * On a plain success the shared cart store is updated and a cart refresh web event is posted. The
 * presenter also remembers whether the recommendation list was already shown.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility.addcart

import com.telvilia.mobile.common.action.dto.RdsTemplatePopupVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModelBuilder
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.action.CustomActionHandler
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.CartModule
import com.telvilia.mobile.domain.sdp.common.schema.SdpHandlerErrorImpression
import com.telvilia.mobile.domain.sdp.redesign.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.util.UrlUtil

import java.net.URLDecoder

internal class AddCartPresenter(
    private val addCartInterface: AddCartInterface,
    private val sharedViewModel: ProductDetailSharedViewModel?,
    private val addCartNetworkInteractor: AddCartNetworkInteractor?
) {
    /**
     * Both cart collaborators are fetched once at construction and reused for every response
     * passed to updateCartFromResponse.
     */
    private val cartDataStore : CartDataStore = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).cartDataStore
    private val cartHandler : CartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).newCartHandler()

    /**
     * Starts true and is flipped only by showRecommendList, so the recommendation list appears at
     * most once per presenter.
     */
    private var firstRecommendRequest = true // 처음 추천받을때.
    /**
     * Read once when the presenter is built, so if the data store later replaces its property, the
     * impression log still uses this earlier reference.
     */
    val property = this.sharedViewModel?.dataStore?.property
    private var cartUrl: String? = null

    /**
     * Supplies the page key sent as metaData. If the view model, its data store or the key is
     * missing, the empty fallback is appended instead.
     */
    private fun getMetaData(): String {
        return this.sharedViewModel?.dataStore?.pageKey ?: ""
    }

    /**
     * Builds a bundleOver error impression. Each id and session field is copied only when present,
     * so missing values stay unset on the builder.
     */
    private fun logBundleOverImpression() {
        val builder = SdpHandlerErrorImpression.newBuilder()
        builder.setErrorType("bundleOver")
        this.property?.let { property ->
            property.itemDetail?.let { itemDetail ->
                itemDetail.itemId?.let { itemId ->
                    builder.setItemId(itemId.toLong())
                }
                itemDetail.productId?.let { productId ->
                    builder.setProductId(productId.toLong())
                }
                itemDetail.vendorItemId?.let { vendorItemId ->
                    builder.setVendorItemId(vendorItemId.toLong())
                }
            }
        }
        this.property?.let { property ->
            property.pageSession?.let { pageSession ->
                pageSession.sdpVisitKey?.let { sdpVisitKey ->
                    builder.setSdpVisitKey(sdpVisitKey)
                }
                pageSession.layout?.let { layout ->
                    builder.setStyle(layout)
                }
            }
        }
        val build = builder.build()
        val eventModelBuilder : EventModelBuilder = FluentLogger.eventModelBuilder()
        eventModelBuilder.withSchema(build).send()
    }

    fun addToCart(cartUrl: String, params: Map<String, Any>?) {
        val decodedUrl = URLDecoder.decode(SchemeUtil.getParameter(cartUrl, "url").toString(), "UTF-8")
        this.cartUrl = UrlUtil.addParameter(decodedUrl, "metaData", getMetaData())

        // If cartUrl is null or no interactor was supplied, the elvis branch hides the add-cart
        // animation instead of sending a request.
        this.cartUrl?.let { url ->
            addCartNetworkInteractor?.requestAdd2Cart(url,
                params,
                object : AddCartNetworkInteractor.AddCartCallback {
                    override fun onSuccess5(response : Add2CartResponse?) {
                        // An overwrite response stops the animation first. If the message, retry
                        // event or its url is null, it returns with no dialog and no response
                        // logging.
                        if (response?.isOverWriteCart == true) {
                            addCartInterface.hideAddCartAnimation()
                            val confirm = response?.overWriteMsg ?: return
                            val event = response?.retryEvent ?: return
                            val url = event.url ?: return
                            // The retry url is decoded once more, and the confirm and cancel
                            // logging payloads go to the dialog with the retry params.
                            addCartInterface.showOverwriteConfirmDialog(
                                confirm,
                                URLDecoder.decode(url, "UTF-8"),
                                event.params,
                                response?.confirmLogging,
                                response?.cancelLogging
                            )
                            ComponentLogFacade.sendLogging(response?.logging)
                            return
                        }

                        // A missing overwrite flag leaves the cart untouched.
                        response?.takeIf { it.isOverWriteCart == false }?.let {
                            // Reached only when the flag is explicitly false. The session id is
                            // stored before the completion animation starts with the response's
                            // pacUrl.
                            updateCartFromResponse(it)
                            addCartInterface.completeAnimation(it.pacUrl)
                        }
                    }

                    // Both failure details are ignored, and the only effect is stopping the
                    // animation.
                    override fun onFailed2(s: String?, msg: String?) {
                        addCartInterface.hideAddCartAnimation()
                    }

                    override fun onBundleSizeOverLimit(msg: String?) {
                        addCartInterface.hideAddCartAnimation()
                        addCartInterface.showBundleSizeOverLimitDialog(msg)

                        logBundleOverImpression()
                    }
                }, object : CustomActionHandler {
                    // Always reports the action as handled, even when data is null and nothing is
                    // forwarded.
                    override fun handleCustomAction(data: RdsTemplatePopupVO?): Boolean {
                        data?.let { addCartInterface.handlePopUpAction(data) }
                        return true
                    }
                }, sharedViewModel?.dataStore?.landingParam?.isUseNewApiConvention ?: false
            )
        } ?: addCartInterface.hideAddCartAnimation()
    }

    /**
     * The first call shows the recommendation list for the given url. Every later call ignores the
     * url and shows the cart-complete dialog.
     */
    fun showRecommendList(recommendListUrl: String?) {
        if (this.firstRecommendRequest) {
            this.firstRecommendRequest = false
            addCartInterface.showRecommendList(recommendListUrl)
        } else {
            addCartInterface.showCartCompleteDialog()
        }
    }

    /**
     * Called from onSuccess5 for a non-overwrite success. The data store is updated before
     * cart.refresh is posted, and the handler is notified last with the same sid.
     */
    fun updateCartFromResponse(add2CartResponse : Add2CartResponse) {
        cartDataStore.updateSid(add2CartResponse.sid)
        cartDataStore.setCartUpdated(true)
        val webEvent = WebEvent("cart.refresh", null, System.currentTimeMillis())
        WebEventManager.getInstance().post(webEvent)

        cartHandler.handleCartUpdated(add2CartResponse.sid)
    }
}
