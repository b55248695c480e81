/*
 * Implements HandleBar by passing each entry point to a new HandleBarBuilderImpl that the caller's
 * lambda configures. showHandleBarByProductVitaminEntity takes the label, status name and vendor
 * item id from a product entity and builds a request that asks for an add-to-cart button. It also
 * attaches an event processor that reports cart additions to the caller and then closes the bar.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.deeplink

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarBuilderImpl
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarRequestParam
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.google.gson.internal.LinkedTreeMap

class HandleBarImpl : HandleBar {

    /**
     * Each call makes a new builder, so configuration never carries over from one handle bar to
     * the next.
     */
    override fun builder(): HandleBarBuilder = HandleBarBuilderImpl()

    override fun open(
        context: Context,
        url: String?,
        func: HandleBarBuilder.() -> Unit
    ): DialogFragment = builder().apply { func() }.open(context, url)

    override fun create(func: HandleBarBuilder.() -> Unit): DialogFragment =
        builder().apply { func() }.build()

    override fun open(
        manager: FragmentManager,
        url: String?,
        func: HandleBarBuilder.() -> Unit
    ): DialogFragment =
        builder().apply { func() }.open(manager, url)

    override fun showHandleBarByProductVitaminEntity(
        sourceType: String,
        productVitaminEntity: ProductVitaminEntity,
        activity: Activity?,
        map: Map<String, Any?>?,
        addToCartCallback: (String, Int, Double?) -> Unit
    ) {
        DisplayItemData(productVitaminEntity).also {
            // An empty label2 falls back to the category label.
            val label = it.getLabel2().ifEmpty { it.getCategoryLabel() }
            val statusName = it.getStatusName()
            val handleBarModelName: String = it.getVendorItemId()
            // If either value is null, nothing is built or shown and the callback never fires.
            if (label != null && statusName != null) {
                val param = HashMap<String, Any?>().apply {
                    put("buttons", "ADD_TO_CART")
                    // Caller entries are added after the default, so a caller-supplied "buttons"
                    // key replaces ADD_TO_CART.
                    map?.let{it1 -> putAll(it1)}
                }

                val handleBarRequestParam = HandleBarRequestParam(
                    label,
                    statusName,
                    handleBarModelName,
                    sourceType,
                    param
                )

                val handleBarEventProcessor = object : HandleBarEventProcessor {
                    override fun onEvent(handleBar: IHandleBar, event: HandleBarEvent, info: EventInfo?): Boolean {
                        when(event) {
                            HandleBarEvent.EVENT_CART_ADD -> {
                                @Suppress("UNCHECKED_CAST")
                                val vendorItem = (info?.params?.get("vendorItems") as? ArrayList<LinkedTreeMap<String, Any>>)?.first()
                                    ?.get("quantity") as? Long
                                val quantity = vendorItem?.toInt() ?: 1
                                // Example: when the params carry no vendorItemId, the callback
                                // gets the product's own vendor item id. totalPrice stays null
                                // unless it arrives as a Double.
                                val vendorItemId = (info?.params?.get("vendorItemId") as? String) ?: handleBarModelName
                                val totalPrice = info?.params?.get("totalPrice") as? Double
                                addToCartCallback.invoke(vendorItemId, quantity, totalPrice)
                                // The bar closes only after the callback has run, and returning
                                // true marks the cart event as handled; every other event returns
                                // false.
                                handleBar.close()
                                return true
                            }
                            else -> return false
                        }
                    }
                }

                // With a null activity, the request and processor are built but nothing opens.
                activity?.let{
                    builder().param(handleBarRequestParam).eventProcessor(handleBarEventProcessor).open(it, null)
                }
            }
        }
    }
}
