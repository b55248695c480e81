/*
 * Routes server-driven UI actions for this page. Actions whose data is an add-to-cart payload go
 * to the cart handler, and every other action goes to the common handler. The data provider and
 * the lifecycle scope provider are passed in at creation through the assisted factory, while the
 * cart handler's own factory comes from injection. handleOwnAction returns the chosen delegate's
 * boolean unchanged, so the delegate alone decides whether the action counts as handled.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.asUActionHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * [SdpUActionHandler]
 * - 장바구니 추가/수량변경 액션은 [SduiAddToCartUActionHandler]에서 처리
 * - 그외 나머지 처리에 대한 Delegate 및 Common 가능 처리 ([SdpCommonActionHandler])
 */
class SdpUActionHandler @AssistedInject constructor(
    @Assisted uWidgetActionDataProvider: UWidgetActionDataProvider,
    @Assisted lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    sduiAddToCartUActionHandlerAssistedFactory: SduiAddToCartUActionHandler.AssistedFactory,
) : UActionHandler() {

    /**
     * Created once, at construction, with the same data provider and lifecycle scope provider this
     * instance receives, so cart actions run under the same owner.
     */
    private val sduiAddToCartHandler: SduiAddToCartUActionHandler = sduiAddToCartUActionHandlerAssistedFactory.create(
        uWidgetActionDataProvider,
        lifecycleScopeProvider
    )
    /**
     * The common handler is adapted into a UActionHandler once per instance and reused for every
     * later action.
     */
    private val commonActionHandler = SdpCommonActionHandler.asUActionHandler()

    override fun handleOwnAction(
        context: Context?,
        actionVO: ActionVO
    ): Boolean {
        // The branch is chosen by the runtime type of actionVO.data, not of the action itself.
        // Null data, or any non-cart payload, falls through to the common handler.
        return when (actionVO.data) {
            // 장바구니 추가/수량변경 액션은 SduiAddToCart Handler 에게 처리 위임
            is SduiAddToCart -> {
                sduiAddToCartHandler.handleOwnAction(
                    context,
                    actionVO
                )
            }
            // 그외 공통 가능 액션 Common Action Handler 에 위임
            else -> {
                commonActionHandler.handleOwnAction(
                    context,
                    actionVO
                )
            }
        }
    }

    /**
     * Dagger generates the implementation. Callers supply only the two assisted arguments, and the
     * graph fills in the cart handler factory.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            uWidgetActionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>
        ): SdpUActionHandler
    }
}
