/*
 * Handles SduiAddToCart actions by running the add-to-cart use case against the cart UI state kept
 * in the widget's component-level client data. That state is looked up, or created and stored,
 * under the key defined by SduiDecreaseQuantityUActionHandler, so both handlers work on one
 * ProductUnitCartUiStateVO per dataId. The subscription is bound to the given lifecycle scope. A
 * successful add that needs quantity sync clears the hasDecreased flag.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart

import android.content.Context
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class SduiAddToCartUActionHandler @AssistedInject constructor(
    @Assisted private val uWidgetActionDataProvider: UWidgetActionDataProvider,
    @Assisted private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    private val addToCartUseCase: AddToCartUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : UActionHandler() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            actionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
        ): SduiAddToCartUActionHandler
    }

    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        // Other action data returns false, leaving it to another handler; a null dataId is looked
        // up as an empty id.
        val action = actionVO.data as? SduiAddToCart ?: return false
        addToCartUseCase(action, getCartUiState(action.dataId.orEmpty()))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { if (action.needToSyncQuantity) resetHasDecreased(action.dataId.orEmpty()) },
                { crashlyticsWrapper.logException(it) },
            )
        // True is returned as soon as the request is subscribed, before it completes.
        return true
    }

    /**
     * id 기준으로 cartUiState 없으면 생성 후 리턴
     */
    private fun getCartUiState(id: String): ProductUnitCartUiStateVO? {
        // The cast throws if the provider returns something other than a UWidgetVO; missing client
        // or component data gives null, which is passed on to the use case.
        val clientData = (uWidgetActionDataProvider.widgetVOProvider() as UWidgetVO).getWidgetClientData()
            ?: return null
        val componentData =
            clientData.getComponentLevelClientData(id) ?: return null
        // If the key already holds a value of another type, that value stays and null is returned.
        return componentData.getOrPut(SduiDecreaseQuantityUActionHandler.KEY_CART_UI_STATE) {
            ProductUnitCartUiStateVO()
        } as? ProductUnitCartUiStateVO
    }

    /**
     * 동기화 시점에 리셋
     * @param id : 상품의 dataId
     */
    private fun resetHasDecreased(id: String) {
        (uWidgetActionDataProvider.widgetVOProvider() as UWidgetVO).getWidgetClientData()
            ?.getComponentLevelClientData(id)
            ?.set(SduiDecreaseQuantityUActionHandler.KEY_HAS_DECREASED, false)
    }
}
