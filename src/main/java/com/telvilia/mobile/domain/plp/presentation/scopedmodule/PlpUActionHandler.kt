/*
 * Routes server-driven UI actions on the product list page by the runtime type of the action's
 * data. Cart add, cart remove, quantity decrease, filter requests, next-page loads and
 * visible-item-count updates each go to a dedicated handler. Any other action goes to a handler
 * looked up from the RDS extension service. The dedicated handlers are built once, at
 * construction, from their assisted factories and share one action data provider and one lifecycle
 * scope provider. handleOwnAction returns whatever Boolean the chosen handler returns.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.content.Context
import androidx.lifecycle.Lifecycle
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.cart.SduiDecreaseQuantity
import com.telvilia.mobile.common.dto.cart.SduiRemoveFromCart
import com.telvilia.mobile.common.dto.rds.action.LoadNextPageRequestDataVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.rds.action.UpdateNumVisibleItemActionDataVO
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiDecreaseQuantityUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiRemoveFromCartUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.display.UpdateNumVisibleItemUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.loadnextpage.LoadNextPageUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.SendFilterRequestUActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.asUActionHandler
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class PlpUActionHandler(
    uWidgetActionDataProvider: UWidgetActionDataProvider,
    lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    sduiAddToCartUActionHandlerAssistedFactory: SduiAddToCartUActionHandler.AssistedFactory,
    sduiDecreaseQuantityUActionHandler: SduiDecreaseQuantityUActionHandler.AssistedFactory,
    sduiRemoveFromCartUActionHandler: SduiRemoveFromCartUActionHandler.AssistedFactory,
    sendFilterRequestUActionHandlerAssistedFactory: SendFilterRequestUActionHandler.AssistedFactory,
    loadNextPageUActionHandlerAssistedFactory: LoadNextPageUActionHandler.AssistedFactory,
    updateNumVisibleItemUActionHandlerAssistedFactory: UpdateNumVisibleItemUActionHandler.AssistedFactory,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
) : UActionHandler() {
    /**
     * Sub-handlers are created eagerly, so constructing this class builds all six dedicated
     * handlers even if the page never emits their actions.
     */
    private val addToCartHandler =
        sduiAddToCartUActionHandlerAssistedFactory.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
        )
    private val removeFromCartHandler =
        sduiRemoveFromCartUActionHandler.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
        )
    private val decreaseQuantityHandler =
        sduiDecreaseQuantityUActionHandler.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
        )
    private val sendFilterRequestHandler =
        sendFilterRequestUActionHandlerAssistedFactory.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
        )
    /**
     * Fetched once under RDS_SERVICE_ACTION_HANDLE and adapted with asUActionHandler; it receives
     * every action whose data matches none of the types checked below.
     */
    private val fallbackActionHandler =
        rdsExtensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).asUActionHandler()
    private val loadNextPageHandler = loadNextPageUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider,
        lifecycleScopeProvider,
    )
    /**
     * Unlike the other handlers, this one is created without the lifecycle scope provider.
     */
    private val updateNumVisibleItemHandler = updateNumVisibleItemUActionHandlerAssistedFactory.create(uWidgetActionDataProvider)

    override fun handleOwnAction(
        context: Context?,
        actionVO: ActionVO,
    ): Boolean {
        // The branches are checked top to bottom against actionVO.data. Data of an unlisted type
        // falls through to the fallback handler, and so does null data, because no is-check
        // matches null.
        return when (actionVO.data) {
            is SduiAddToCart ->
                addToCartHandler.handleOwnAction(context, actionVO)

            is SduiRemoveFromCart ->
                removeFromCartHandler.handleOwnAction(context, actionVO)

            is SduiDecreaseQuantity ->
                decreaseQuantityHandler.handleOwnAction(context, actionVO)

            is SendFilterRequestDataVO ->
                sendFilterRequestHandler.handleOwnAction(context, actionVO)

            is LoadNextPageRequestDataVO ->
                loadNextPageHandler.handleOwnAction(context, actionVO)

            is UpdateNumVisibleItemActionDataVO ->
                updateNumVisibleItemHandler.handleOwnAction(context, actionVO)

            else -> fallbackActionHandler.handleOwnAction(context, actionVO)
        }
    }

    /**
     * create supplies the two per-instance values; the remaining constructor parameters are not in
     * this signature and come from the dependency graph.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            uWidgetActionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
        ): PlpUActionHandler
    }
}
