/*
 * Dispatches home screen UI actions by the type of their data payload. Seven payload types each go
 * to a dedicated sub-handler built once per instance from an injected assisted factory, using the
 * widget action data provider and, for three of them, the lifecycle scope provider. The
 * up-rank-and-move-to-cart payload goes to a LegoActionProxy resolved from the scoped module
 * container, and everything else falls through to the RDS extension service's handler. Callers
 * create instances through the nested AssistedFactory.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import android.content.Context

import androidx.lifecycle.Lifecycle

import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.action.SendVideoLogVO
import com.telvilia.mobile.common.dto.action.ShowVideoFeedbackPopupVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.rds.action.FilterListActionDataVO
import com.telvilia.mobile.common.dto.rds.action.LoadNextPageRequestDataVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.rds.action.UpdateNumVisibleItemActionDataVO
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleProvider
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.display.UpdateNumVisibleItemUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.livestream.SendVideoLogUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.livestream.ShowVideoFeedbackPopupUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.loadnextpage.LoadNextPageUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.FilterListUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.SendFilterRequestUActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.asUActionHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class HomeUActionHandler @AssistedInject constructor(
    @Assisted uWidgetActionDataProvider: UWidgetActionDataProvider,
    @Assisted lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    @Assisted private val hasScopedModuleContainer: HasScopedModuleContainer,
    sduiAddToCartUActionHandlerAssistedFactory: SduiAddToCartUActionHandler.AssistedFactory,
    sendFilterRequestUActionHandlerAssistedFactory: SendFilterRequestUActionHandler.AssistedFactory,
    loadNextPageUActionHandlerAssistedFactory: LoadNextPageUActionHandler.AssistedFactory,
    updateNumVisibleItemUActionHandlerAssistedFactory: UpdateNumVisibleItemUActionHandler.AssistedFactory,
    showVideoFeedbackPopupUActionHandlerAssistedFactory: ShowVideoFeedbackPopupUActionHandler.AssistedFactory,
    sendVideoLogUActionHandlerAssistedFactory: SendVideoLogUActionHandler.AssistedFactory,
    filterListUActionHandlerAssistedFactory: FilterListUActionHandler.AssistedFactory,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider
) : UActionHandler() {
    /**
     * Sub-handlers are created eagerly at construction, so each instance owns its own set, all
     * bound to the same data provider. The cart, filter request and next page handlers also
     * receive the lifecycle scope provider.
     */
    private val sduiAddToCartHandler = sduiAddToCartUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider,
        lifecycleScopeProvider
    )

    private val sendFilterRequestHandler = sendFilterRequestUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider,
        lifecycleScopeProvider
    )

    private val loadNextPageHandler = loadNextPageUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider,
        lifecycleScopeProvider
    )

    private val updateNumVisibleItemHandler = updateNumVisibleItemUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider
    )

    private val showVideoFeedbackPopupHandler = showVideoFeedbackPopupUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider,
    )

    private val sendVideoLogHandler = sendVideoLogUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider
    )

    private val filterListHandler = filterListUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider
    )

    /**
     * Looked up once from RDS_SERVICE_ACTION_HANDLE and adapted to a UActionHandler, this receives
     * every action whose data matches no branch below.
     */
    private val rdsActionHandler = rdsExtensionServiceProvider
        .get(RDS_SERVICE_ACTION_HANDLE)
        .asUActionHandler()

    private val scopedModuleProvider = ScopedModuleProvider(hasScopedModuleContainer)

    /**
     * This must stay after scopedModuleProvider, because Kotlin runs property initializers in
     * declaration order. The proxy is resolved only once and may be null.
     */
    private val legoActionProxy = scopedModuleProvider.resolve(LegoActionProxy::class.java)

    /**
     * Branches are checked top to bottom and the first type match wins. Every branch returns the
     * chosen handler's Boolean unchanged, except the up-rank branch.
     */
    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        return when (val data = actionVO.data) {
            is SduiAddToCart -> {
                sduiAddToCartHandler.handleOwnAction(context, actionVO)
            }
            is SendFilterRequestDataVO -> {
                sendFilterRequestHandler.handleOwnAction(context, actionVO)
            }
            is LoadNextPageRequestDataVO -> {
                loadNextPageHandler.handleOwnAction(context, actionVO)
            }
            is UpdateNumVisibleItemActionDataVO -> {
                updateNumVisibleItemHandler.handleOwnAction(context, actionVO)
            }
            is ShowVideoFeedbackPopupVO -> {
                showVideoFeedbackPopupHandler.handleOwnAction(context, actionVO)
            }
            is SendVideoLogVO -> {
                sendVideoLogHandler.handleOwnAction(context, actionVO)
            }
            is FilterListActionDataVO -> {
                filterListHandler.handleOwnAction(context, actionVO)
            }
            is UpRankProductAndMoveToCartVO -> {
                // Returns true even when no LegoActionProxy was resolved and the call is skipped.
                legoActionProxy?.upRankProductAndMoveToCart(data)
                true
            }
            else -> {
                rdsActionHandler.handleOwnAction(context, actionVO)
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            uWidgetActionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
            scopedModuleContainer: HasScopedModuleContainer
        ): HomeUActionHandler
    }
}
