/*
 * Opens a product-option bottom sheet for a live-stream product and turns its checkout, one-click
 * checkout and add-to-cart events into calls on Purchase. openHandlebar clears any pending
 * selection, builds request parameters from the product, installs an event processor, and sets up
 * routing and error handlers; the dialog it returns is kept so that later calls can dismiss it. A
 * one-click checkout event only pauses playback and stores a product and quantity, and
 * commitPurchase later turns that stored pair into a purchase. A counter created for each opened
 * dialog is shared with the error handler that falls back to the product details page.
 */
package com.telvilia.mobile.domain.livestream.player.resolver.purchase

import android.content.Context
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.mobile.common.network.response.ActionHandler
import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.appendExcludeBypassLogging
import com.telvilia.mobile.domain.livestream.util.appendVids
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarConfig
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarRequestParam
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.config.RouterActionHandler
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable.Configurable
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable.MutableParam
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.internal.Ref

class IndependentHandlebarProxy(
    val purchase: Purchase,
    val repository: DataRepository?,
) {
    /**
     * Holds the dialog returned by openWithDefaults; dismissDialog clears it, and openHandlebar
     * replaces it on each successful open.
     */
    private var dialog: DialogFragment? = null
    /**
     * Written only by the one-click checkout event and read by commitPurchase; null means there is
     * nothing to commit.
     */
    private var selectedProduct: Product? = null
    /**
     * Zero means there is nothing to commit, so commitPurchase skips a missing or zero quantity.
     */
    private var quantity: Int = 0

    /**
     * Does nothing when no dialog is held or the dialog is not resumed.
     */
    fun dismissIfResumed() {
        if (dialog?.isResumed == true) {
            dismissDialog()
        }
    }

    fun resetSelection() {
        selectedProduct = null
        quantity = 0
    }

    /**
     * The selection is reset before the null-context check, so a stale one-click selection is
     * dropped even when no dialog opens.
     */
    fun openHandlebar(
        product: Product,
        context: Context?,
        purchaseCallback: PurchaseCallback,
    ) {
        resetSelection()
        // A new counter is made for each open, so only the error handler of this one dialog shares
        // it.
        val failureCount = Ref.IntRef()
        // With a null context the method returns here, and any previously held dialog is left in
        // place.
        val activityContext = context ?: return
        dialog =
            EntryPointAccessors.fromApplication(
                activityContext.applicationContext,
                LiveStreamModuleEntryPoint::class.java,
            )
                .getHandleBar()
                .openWithDefaults(activityContext) {
                    param {
                        fillRequestParam(
                            product = product,
                            requestParam = this,
                        )
                    }
                    eventProcessor(
                        object : HandleBarEventProcessor {
                            override fun onEvent(
                                source: IHandleBar,
                                event: HandleBarEvent,
                                info: EventInfo?,
                            ): Boolean =
                                when (event) {
                                    // Returns false after storing the selection, so only the
                                    // selection is recorded here; commitPurchase performs the
                                    // purchase later.
                                    HandleBarEvent.EVENT_CHECKOUT_ONE_CLICK_PURCHASE -> {
                                        repository?.setPlaybackPaused(true)
                                        val body = info?.params?.get("oneClickCheckoutBody") as? Map<*, *>
                                        // Without a vendorItems list the branch returns false
                                        // before any field is set, leaving the selection cleared
                                        // by openHandlebar.
                                        val vendorItems = body?.get("vendorItems") as? ArrayList<*> ?: return false
                                        // Only the first vendor item is read; because of the safe
                                        // casts, a quantity that is not a Long ends up as 0.
                                        // Example: [{quantity: 2, primaryVendorItemId: 55}] gives
                                        // quantity 2 and a lookup of product 55.
                                        quantity = ((vendorItems.first() as? Map<*, *>)?.get("quantity") as? Long)?.toInt() ?: 0
                                        val vendorItemId = (vendorItems.first() as? Map<*, *>)?.get("primaryVendorItemId") as? Long
                                        // If no product matches the id, or if the id is missing
                                        // and 0 is looked up with no match, selectedProduct
                                        // becomes null and no checkout is tracked.
                                        selectedProduct =
                                            product.getProductByVendorItemId(vendorItemId ?: 0L)
                                                .also { selected ->
                                                    selected?.let { purchase.trackCheckout(it, quantity) }
                                                }
                                        // Only records the selection; the event is reported as not handled.
                                        false
                                    }
                                    // Unlike one-click checkout, this branch purchases right away
                                    // and always reports the event as handled, even when no
                                    // product matches.
                                    HandleBarEvent.EVENT_CHECKOUT -> {
                                        val vendorItems = info?.params?.get("vendorItems") as? ArrayList<*>
                                        // A missing quantity defaults to 1 here, whereas one-click
                                        // checkout and cart add default to 0.
                                        val checkoutQuantity = ((vendorItems?.first() as LinkedTreeMap<*, *>?)?.get("quantity") as? Long)?.toInt() ?: 1
                                        val vendorItemId = ((vendorItems?.first() as LinkedTreeMap<*, *>?)?.get("primaryVendorItemId") as? Long) ?: 0L
                                        // The egift flag is false unless the params hold a Boolean
                                        // true.
                                        val isEgift = info?.params?.get("egift") as? Boolean ?: false
                                        product.getProductByVendorItemId(vendorItemId)?.let { selected ->
                                            purchase.directorPurchaseWithoutHandlerBar(selected, checkoutQuantity, true, isEgift)
                                        }
                                        true
                                    }
                                    // Here the vendor item id arrives as a String; text that is
                                    // not a number becomes 0 before the lookup.
                                    HandleBarEvent.EVENT_CART_ADD -> {
                                        val vendorItemId = (info?.params?.get("vendorItemId") as? String)?.toLongOrNull() ?: 0L
                                        val vendorItems = info?.params?.get("vendorItems") as? List<*>
                                        // The quantity is passed on as read, so a missing value
                                        // reaches addProductToCart as 0.
                                        val itemQuantity = ((vendorItems?.first() as? Map<*, *>)?.get("quantity") as? Long)?.toInt() ?: 0
                                        product.getProductByVendorItemId(vendorItemId)?.let { selected ->
                                            purchase.addProductToCart(selected, purchaseCallback, itemQuantity)
                                        }
                                        // The handlebar is closed whether or not a product
                                        // matched.
                                        source.close()
                                        true
                                    }
                                    else -> false
                                }
                        },
                    )
                    config {
                        applyConfig(
                            product = product,
                            context = activityContext,
                            failureCount = failureCount,
                            config = this,
                        )
                    }
                }
    }

    fun commitPurchase() {
        selectedProduct?.let { product ->
            quantity.takeIf { it > 0 }?.let { purchase.directorPurchaseWithoutHandlerBar(product, it, false) }
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    private fun fillRequestParam(
        product: Product,
        requestParam: HandleBarRequestParam.Builder,
    ) {
        // All ids are sent as strings.
        requestParam.setProductId(product.productId.toString())
        requestParam.setItemId(product.itemId.toString())
        requestParam.setVendorItemId(product.vendorItemId.toString())
        requestParam.setSourceType("LIVE")
        requestParam.appendFilterType("SAME_VENDOR")
        // A null or empty vendorItemIds list falls back to the single vendorItemId; for example,
        // an empty list with vendorItemId 7 sends listOf(7).
        val vendorItemIds = product.vendorItemIds?.takeIf { it.isNotEmpty() } ?: listOf(product.vendorItemId)
        appendVids(requestParam = requestParam, vendorItemIds = vendorItemIds)
        appendExcludeBypassLogging(requestParam, listOf(10, 11))
    }

    private fun applyConfig(
        product: Product,
        context: Context,
        failureCount: Ref.IntRef,
        config: HandleBarConfig.Builder,
    ) {
        config.style(R.style.CustomBottomSheetDialogTheme)
        // Each add helper returns its receiver, so the three registrations chain on the same
        // builder.
        config.addPurchaseSource("LIVE")
            .addRouterActionHandler(
                object : RouterActionHandler {
                    override fun handleAction(
                        context: Context,
                        actionInfo: ActionInfo,
                    ): Boolean =
                        if (Uri.parse(actionInfo.getEvent()?.url.orEmpty()).host in listOf("webview", "popupWebView")) {
                            LiveRoomLauncher.openRoute(
                                context = context,
                                data = RouteData.fromDeeplink(actionInfo.getEvent()?.url.orEmpty()),
                            )
                            true
                        } else {
                            false
                        }
                },
            )
            .addErrorDataHandler(
                ResponseErrorDataHandler(
                    actionHandler = object : ActionHandler {
                        override fun handle(actionVO: ActionVO): Boolean =
                            if (actionVO.type == "SDP_FALLBACK") {
                                // The counter starts at 0 and is reset to 0 after each fallback,
                                // so this check passes on every SDP_FALLBACK: the dialog closes
                                // and the details page opens.
                                if (failureCount.element++ >= 0) {
                                    dismissDialog()
                                    purchase.gotoDetails(product = product, isReplayPage = false)
                                    failureCount.element = 0
                                    true
                                } else {
                                    false
                                }
                            } else {
                                // All action types other than SDP_FALLBACK go to handleAction,
                                // which returns false for types it does not know.
                                handleAction(context, actionVO)
                            }
                    },
                ),
            )
    }

    /**
     * The dialog is dismissed only when a known action type was handled; unknown types return
     * false and leave it open.
     */
    private fun handleAction(
        context: Context,
        actionVO: ActionVO,
    ): Boolean {
        val handled =
            when (actionVO.type) {
                "SDP_GO_TO_ADULT_AUTH" -> {
                    // The route opened for adult authentication carries no deeplink data.
                    LiveRoomLauncher.openRoute(context, RouteData.createBlank())
                    true
                }
                "SDP_ADULT_ACCESS_ERROR" -> {
                    (actionVO.data as? ToastVO)?.let { toastVO ->
                        ToastUtil.showMessage(
                            context = context,
                            message = toastVO.message,
                            isLongMessage = toastVO.duration == "LENGTH_LONG",
                        )
                    }
                    // Counts as handled even when the data is not a ToastVO and no toast is shown.
                    true
                }
                else -> false
            }
        // Dismisses after routing or toasting, so the handlebar does not stay on screen behind the
        // new screen or message.
        if (handled) {
            dismissDialog()
        }
        return handled
    }

    /**
     * Adds the value under "filterType" and returns the receiver so calls can chain.
     */
    private fun MutableParam.appendFilterType(item: String): MutableParam {
        appendParam("filterType", item)
        return this
    }

    /**
     * The value is stored under the one-click purchase source config key.
     */
    private fun Configurable.addPurchaseSource(item: String): Configurable {
        addConfig("CONFIG_ONE_CLICK_PURCHASE_SOURCE", item)
        return this
    }

    /**
     * The handler is registered under the response error data handler config key.
     */
    private fun Configurable.addErrorDataHandler(item: ResponseErrorDataHandler): Configurable {
        addConfig("CONFIG_RESPONSE_ERROR_DATA_HANDLER", item)
        return this
    }

    /**
     * The handler is registered under the router action handler config key.
     */
    private fun Configurable.addRouterActionHandler(item: RouterActionHandler): Configurable {
        addConfig("CONFIG_ROUTER_ACTION_HANDLER", item)
        return this
    }

    companion object
}
