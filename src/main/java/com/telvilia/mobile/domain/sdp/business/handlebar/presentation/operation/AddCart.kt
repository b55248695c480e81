/*
 * Handles the add-to-cart event from a handlebar operation by working out whether the request
 * comes from a buy-now scenario and passing the URL and body to a cart tool. The tool is built
 * lazily on the first invoke. It combines the injected collaborators with the view model passed
 * through the assisted factory, and every later call on the same instance reuses it.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPref
import com.telvilia.mobile.common.network.response.ActionHandler
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool.AddCartTool
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Handlebar Operation 에서 "장바구니 담기" 이벤트 처리를 담당하는 유닛
 */
class AddCart @AssistedInject constructor(
    private val context: Context,
    private val addCartUseCase: AddCartUseCase,
    private val addCartUiInterfaceFactory: AddCartUiInterfaceFactory,
    private val actionHandler: ActionHandler,
    @Assisted private val productDetailSharedViewModel: ProductDetailSharedViewModel?,
    private val webViewDataSharedPref: WebViewDataSharedPref
) : IAddCart {
    /**
     * Dagger supplies every other constructor argument, and callers pass only the view model,
     * which may be null.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            productDetailSharedViewModel: ProductDetailSharedViewModel?
        ): AddCart
    }

    /**
     * The Lazy object is held apart from the delegate so the tool is created once, on first use,
     * with a UI interface built for this instance's view model.
     */
    private val cartToolLazy = lazy { createCartTool(this) }
    private val cartTool: AddCartTool by cartToolLazy
    private fun createCartTool(
        cart: AddCart
    ): AddCartTool {
        return cart.run {
            AddCartTool(
                context,
                addCartUseCase,
                addCartUiInterfaceFactory.create(this.productDetailSharedViewModel),
                actionHandler,
                productDetailSharedViewModel,
                webViewDataSharedPref)
        }
    }

    override fun invoke(url: String, body: Map<String, Any?>?) {
        // The scenario is compared as a whole value. A body of {scenario=SDP_PAC_HANDLEBAR} gives
        // true, while a null body, a missing key or any other value gives false.
        val isEcBuyNow = listOf("SRP_BOTTOM_SHEET", "SDP_PAC_HANDLEBAR").contains(body?.get("scenario"))
        cartTool.addToCart(url, body, isEcBuyNow)
    }
}
