/*
 * Routes server-driven UI actions on wish screens by the runtime type of the action's data.
 * Removal actions and plain request actions go to the two wish handlers supplied at creation. Cart
 * and filter-request actions go to delegates built from assisted factories with the same data
 * provider and lifecycle scope. Up-rank and add-to-wish actions go to a LegoActionProxy resolved
 * from the scoped module container. Anything else goes to the RDS extension action service. The
 * result is whatever the chosen handler returns, except in the two proxy branches, which always
 * return true.
 */
package com.telvilia.mobile.domain.wish.module

import android.content.Context
import androidx.lifecycle.Lifecycle
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.cart.SduiRemoveToWish
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestDataVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleProvider
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.SendFilterRequestUActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.asUActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * 위시 도메인 내 케이스별 action이 들어오는 경우 분기
 */
class WishUActionHandlerImpl @AssistedInject constructor(
    @Assisted uWidgetActionDataProvider: UWidgetActionDataProvider,
    @Assisted lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    @Assisted private val hasScopedModuleContainer: HasScopedModuleContainer,
    @Assisted private val wishRemoveActionHandler: WishRemoveActionHandler,
    @Assisted private val wishFilterActionHandler: WishFilterActionHandler,
    sduiAddToCartUActionHandlerAssistedFactory: SduiAddToCartUActionHandler.AssistedFactory,
    sendFilterRequestUActionHandlerAssistedFactory: SendFilterRequestUActionHandler.AssistedFactory,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider
) : UActionHandler() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            uWidgetActionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
            moduleContainer: HasScopedModuleContainer,
            removeActionHandler: WishRemoveActionHandler,
            filterActionHandler: WishFilterActionHandler
        ): WishUActionHandlerImpl
    }

    /**
     * Both delegates are built once, at construction, and they share this handler's data provider
     * and lifecycle scope.
     */
    private val addToCartActionHandler: SduiAddToCartUActionHandler =
        sduiAddToCartUActionHandlerAssistedFactory.create(uWidgetActionDataProvider, lifecycleScopeProvider)

    private val sendFilterRequestActionHandler: SendFilterRequestUActionHandler =
        sendFilterRequestUActionHandlerAssistedFactory.create(uWidgetActionDataProvider, lifecycleScopeProvider)

    /**
     * Receives every action whose data matches none of the typed branches in handleOwnAction.
     */
    private val fallbackActionHandler: UActionHandler = rdsExtensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).asUActionHandler()
    private val scopedModuleProvider = ScopedModuleProvider(hasScopedModuleContainer)
    /**
     * May be null if the container resolves no LegoActionProxy. In that case the ?. calls below do
     * nothing, yet those branches still return true.
     */
    private val legoActionProxy: LegoActionProxy? = scopedModuleProvider.resolve(LegoActionProxy::class.java)


    /**
     * The when tests the data's type from top to bottom, and the first match wins. Context is
     * passed on unchanged, even when it is null.
     */
    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        val data = actionVO.data
        return when {
            // Removal is handed to the handler supplied by the creator of this instance, not to a
            // delegate built here.
            data is SduiRemoveToWish -> {
                wishRemoveActionHandler.onHandleAction(context, actionVO)
            }
            data is SduiAddToCart -> {
                addToCartActionHandler.handleOwnAction(context, actionVO)
            }
            data is SendFilterRequestDataVO -> {
                sendFilterRequestActionHandler.handleOwnAction(context, actionVO)
            }
            // The smart cast after the is check lets the typed data go straight to the proxy.
            data is UpRankProductAndMoveToCartVO -> {
                legoActionProxy?.upRankProductAndMoveToCart(data)
                true
            }
            // This is separate from SendFilterRequestDataVO above: plain SendRequestDataVO data
            // goes to the wish filter handler supplied at creation.
            data is SendRequestDataVO -> {
                wishFilterActionHandler.onHandleAction(context, actionVO)
            }
            data is AddToWishActionData -> {
                // The proxy receives both the action data and its logging field.
                legoActionProxy?.addToWish(data, data.logging)
                true
            }

            else -> {
                // Unmatched data, including a null data, falls through to the RDS extension
                // handler.
                fallbackActionHandler.handleOwnAction(context, actionVO)
            }
        }
    }
}
