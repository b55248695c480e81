/*
 * Forwards the cart interstitial event of a handlebar operation to a tool that requests it,
 * passing the event name and body unchanged. The tool is created on the first invoke from the
 * injected checkout operation, use case, landing helper and context, together with the view model
 * given to the assisted factory. The same tool then serves every later call.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import android.content.Context
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool.CartInterstitialTool
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Handlebar Operation 에서 장바구니 interstitial 이벤트 처리를 담당하는 유닛
 */
class CartInterstitial @AssistedInject constructor(
    private val context: Context,
    private val checkoutOperation: ICheckout,
    private val getInterstitialUseCase: GetCartInterstitialUseCase,
    private val interstitialLandingHelper: InterstitialLandingHelper,
    @Assisted private val productDetailSharedViewModel: ProductDetailSharedViewModel?
) : ICartInterstitial {

    /**
     * Callers provide only the nullable view model, and injection supplies the rest.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            productDetailSharedViewModel: ProductDetailSharedViewModel?
        ): CartInterstitial
    }

    /**
     * The tool is built lazily, so constructing this unit does no work until an event actually
     * arrives.
     */
    private val toolLazy = lazy { createInterstitialTool(this) }
    private val tool by toolLazy

    private fun createInterstitialTool(
        interstitial: CartInterstitial
    ): CartInterstitialTool {
        return interstitial.run {
            CartInterstitialTool(
                context,
                checkoutOperation,
                getInterstitialUseCase,
                interstitialLandingHelper,
                productDetailSharedViewModel
            )
        }
    }

    /**
     * Name and body may both be null, and this method forwards them to the tool without any check.
     */
    override fun invoke(name: String?, body: Map<String, Any?>?) {
        tool.requestCartInterstitial(name, body)
    }
}
