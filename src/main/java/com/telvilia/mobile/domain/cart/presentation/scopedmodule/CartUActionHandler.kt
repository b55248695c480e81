/*
 * Routes server-driven UI actions for the cart: add-to-cart payloads go through AddToCartUseCase,
 * and every other action is passed to CartCommonActionHandler. The add-to-cart subscription is
 * tied to scopeProvider through AutoDispose, so a result that arrives after that lifecycle scope
 * ends is dropped. On success a message is shown. For the carousel scenario, the added item is
 * also removed from the widget's view, and the action callback learns whether the carousel is now
 * empty. On error a failure message is shown.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import android.content.Context

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.modifier.removeDynamicViewItem
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCommonActionHandler
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAddCartErrorMsgViewState

import io.reactivex.rxjava3.functions.Consumer

class CartUActionHandler(
        private val uWidgetActionDataProvider: UWidgetActionDataProvider,
        private val cartCommonActionHandler: CartCommonActionHandler,
        private val action: CartCommonActionHandler.Action,
        private val scopeProvider: LifecycleScopeProvider,
        private val addToCartUseCase: AddToCartUseCase
) : UActionHandler() {

    // Updates the carousel widget that the item was added from.
    private fun handleFbiCarouselAddToCartSuccess(result: AddToCartResult) {
        // Either provider may yield nothing, or a view that is not a LegoContainerView; in both
        // cases the update is skipped without notice.
        val vo: UWidgetVO = uWidgetActionDataProvider.widgetVOProvider.invoke() ?: return
        val view = uWidgetActionDataProvider.widgetViewProvider.invoke() as? LegoContainerView ?: return
        view.removeDynamicViewItem(vo, result.dataId)
        // Passes true when hasRemainingItems finds nothing left in vo after the item was removed.
        action.handleFbiAddToCartSuccessResult(!hasRemainingItems(vo))
    }

    private fun addToCart(data: SduiAddToCart) {
        addToCartUseCase.invoke(data, null)
                .to(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(Consumer {
                    when (it) {
                        is AddToCartResult.Success -> {
                            action.showAddCartSuccessMsg(true)
                            // Only this business scenario triggers the carousel update; other
                            // successes just show the message.
                            if (it.businessScenario == "cart_fbi_carousel") {
                                handleFbiCarouselAddToCartSuccess(it)
                            }
                        }
                        is AddToCartResult.Error -> {
                            action.showAddCartErrorMsg(ShowAddCartErrorMsgViewState(null, false))
                        }
                    }
                })
    }

    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        when (val data = actionVO.data) {
            is SduiAddToCart -> addToCart(data)
            else -> cartCommonActionHandler.handleAction(context, actionVO)
        }
        // Returns false on both branches, whatever the dispatch or the asynchronous add later
        // produces.
        return false
    }
}
