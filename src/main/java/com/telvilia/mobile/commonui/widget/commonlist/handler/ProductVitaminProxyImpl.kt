/*
 * Routes product cart, bottom-sheet and click-tracking calls to optional callbacks supplied at
 * construction, and a call whose callback is null does nothing. Both cart-add entry points look up
 * the referrer contribution from the hosting activity at call time and pass it along. The
 * bottom-button, bottom-sheet and tracking paths pass their arguments through unchanged.
 * closeBottomSheet keeps the interface's empty default.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.view.View
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.foundation.util.view.ActivityUtil

/**
 * Implementation of [ProductVitaminProxy] that forwards each call to the optional action given for it.
 */
class ProductVitaminProxyImpl(
    private val contextProvider: ContextProvider,
    private val addToCartAction: AddToCartAction?,
    private val addToCartFromBottomButtonAction: AddToCartActionFromBottomButton?,
    private val showBottomSheetAction: ShowBottomSheetAction?,
    private val productClickTrackingAction: ProductClickTrackingAction? = null
) : ProductVitaminProxy {

    interface AddToCartAction {
        fun addToCart(entity: ProductVitaminEntity, contribution: ContributionVO?)
    }

    interface AddToCartActionFromBottomButton {
        fun addToCartFromBottomButton(entity: ProductVitaminEntity)
    }

    interface ShowBottomSheetAction {
        fun showBottomSheet(entity: ProductVitaminEntity, linkUrlVO: LinkUrlVO)
    }

    interface ProductClickTrackingAction {
        fun productClickTracking(entity: ProductVitaminEntity, loggingModel: Map<String, Any?>?)
    }

    /**
     * Resolved on every call rather than cached, so it reflects the activity the provider's
     * context belongs to at that moment; yields null when that activity is not a
     * ContributionContext.
     */
    private fun resolveContribution(): ContributionVO? {
        val activity = ActivityUtil.findActivity(contextProvider.context)
        return (activity as? ContributionContext)?.contribution
    }

    override fun addToCart(entity: ProductVitaminEntity) {
        addToCartAction?.addToCart(entity, resolveContribution())
    }

    /**
     * Takes the same route as addToCart, so both entry points end up in the one AddToCartAction.
     */
    override fun addToCartFbi(entity: ProductVitaminEntity, view: View) {
        addToCartAction?.addToCart(entity, resolveContribution())
    }

    override fun addToCartFromBottomButton(entity: ProductVitaminEntity) {
        addToCartFromBottomButtonAction?.addToCartFromBottomButton(entity)
    }

    override fun showBottomSheet(entity: ProductVitaminEntity, link: LinkUrlVO) {
        showBottomSheetAction?.showBottomSheet(entity, link)
    }

    /**
     * The tracking action defaults to null in the constructor, so callers that omit it get no
     * click tracking.
     */
    override fun clickSrpProduct(entity: ProductVitaminEntity, loggingModel: Map<String, Any?>?) {
        productClickTrackingAction?.productClickTracking(entity, loggingModel)
    }
}
