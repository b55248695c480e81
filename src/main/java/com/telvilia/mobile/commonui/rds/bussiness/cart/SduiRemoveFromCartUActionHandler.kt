/*
 * Handles a remove-from-cart action by passing the action's data, together with the cart UI state
 * kept for its dataId, to RemoveFromCartUseCase. It accepts only SduiRemoveFromCart data. It finds
 * the cart state in the current widget's per-component client data, creating and storing one when
 * none exists. The resulting stream is bound to the assisted lifecycle scope. Success is ignored
 * and errors are only logged. The assisted factory supplies the widget data provider and the
 * lifecycle scope, while the use case and crash logger are injected.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart

import android.content.Context

import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.cart.SduiRemoveFromCart
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * dataId 기준의 cart ui state를 함께 넘겨 장바구니에서 상품을 제거한다.
 */
internal class SduiRemoveFromCartUActionHandler @AssistedInject constructor(
    @Assisted private val uWidgetActionDataProvider: UWidgetActionDataProvider,
    @Assisted private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    private val removeFromCartUseCase: RemoveFromCartUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : UActionHandler() {

    override fun onHandleAction(context: Context?, actionVO: ActionVO): Boolean {
        // Any other data type returns false, so this handler leaves the action unhandled.
        val removeFromCart = actionVO.data as? SduiRemoveFromCart ?: return false

        removeFromCartUseCase(
            dto = removeFromCart,
            cartUiState = getOrCreateCartUiState(removeFromCart.dataId.orEmpty()),
        )
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { },
                { throwable -> crashlyticsWrapper.logException(throwable) },
            )

        // True is returned as soon as the stream is subscribed, so it says nothing about whether
        // the removal later succeeds.
        return true
    }

    /**
     * getOrPut stores the new state in the component map, so later actions with the same id reuse
     * that instance. The result is null when the widget has no client data or component map, or
     * when the value already stored under "cartUiState" has another type.
     */
    private fun getOrCreateCartUiState(uniqueId: String): ProductUnitCartUiStateVO? =
        uWidgetActionDataProvider
            .widgetVOProvider()
            .getWidgetClientData()
            ?.getComponentLevelClientData(uniqueId)
            ?.getOrPut("cartUiState") { ProductUnitCartUiStateVO() } as? ProductUnitCartUiStateVO

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            uWidgetActionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
        ): SduiRemoveFromCartUActionHandler
    }

    companion object
}
