/*
 * Handles SduiDecreaseQuantity actions by calling the decrease use case with the product's cart UI
 * state and a flag telling whether a decrease already succeeded. Both are kept in the
 * component-level client data map for the action's dataId, under the companion keys, which
 * SduiAddToCartUActionHandler also uses. Each successful decrease sets the flag to true, and the
 * add handler sets it back to false when it syncs quantity.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart

import android.content.Context
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.cart.SduiDecreaseQuantity
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.Serializable

class SduiDecreaseQuantityUActionHandler @AssistedInject constructor(
    @Assisted private val uWidgetActionDataProvider: UWidgetActionDataProvider,
    @Assisted private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    private val decreaseQuantityUseCase: DecreaseQuantityUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : UActionHandler() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            actionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
        ): SduiDecreaseQuantityUActionHandler
    }

    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        // Other action data returns false, leaving it to another handler.
        val action = actionVO.data as? SduiDecreaseQuantity ?: return false
        // A null dataId is looked up as an empty id; without client data clientMap is null, the
        // use case gets null state, and the success callback writes nothing.
        val clientMap = (uWidgetActionDataProvider.widgetVOProvider() as UWidgetVO)
            .getWidgetClientData()
            ?.getComponentLevelClientData(action.dataId ?: "")
        // prevHasDecreased is false when the flag is absent or not a Boolean, for example on the
        // first decrease after an add has synced quantity.
        decreaseQuantityUseCase(
            action = action,
            cartUiState = getCartUiState(clientMap),
            prevHasDecreased = (clientMap?.get(KEY_HAS_DECREASED) as? Boolean) ?: false,
        )
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { clientMap?.set(KEY_HAS_DECREASED, true) },
                { crashlyticsWrapper.logException(it) },
            )
        return true
    }

    /**
     * cartUiState 없으면 생성 후 리턴
     */
    private fun getCartUiState(clientMap: MutableMap<String, Serializable>?): ProductUnitCartUiStateVO? {
        if (clientMap == null) return null
        // An existing entry of another type is kept and null is returned.
        return clientMap.getOrPut(KEY_CART_UI_STATE) { ProductUnitCartUiStateVO() } as? ProductUnitCartUiStateVO
    }

    /**
     * Keys into the component-level client map, shared with SduiAddToCartUActionHandler.
     */
    companion object {
        const val KEY_CART_UI_STATE = "cartUiState"
        const val KEY_HAS_DECREASED = "hasDecreased"
    }
}
