/*
 * Shows a cart item's pay-later toggle by rendering a server-supplied dynamic layout into one of
 * two containers on the item binding. bind chooses the layout and sets which container is hidden.
 * bindPayLaterToggle renders the layout through a dependencies provider whose action-handle
 * service sends PayLaterToggleActionVO clicks to the cart action listener, together with the item
 * being bound. After bind, no more than one of the two containers is visible.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.dto.cart.PayLaterToggleActionVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bind
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import dagger.hilt.android.EntryPointAccessors

class PayLaterToggleProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * Each path sets the visibility of both containers, so a recycled view never keeps the
     * container shown for the previous item.
     */
    override fun bind() {
        val cartProductItem = vhData.getProductItem()
        // The enabled toggle wins over the disabled one; with neither, both containers are hidden.
        cartProductItem.tnplToggle?.tnplEnableLayout?.let { uDynamicLayoutVO ->
            bindPayLaterToggle(cartProductItem, uDynamicLayoutVO, (vhData.getViewDataBinding() as CartProductItemBinding).cartItemPayLaterEnableToggleContainer)
            (vhData.getViewDataBinding() as CartProductItemBinding).cartItemPayLaterDisableToggleContainer.setVisibility(View.GONE)
            // Returning here keeps the code below from binding the disable layout as well and from
            // hiding the enable container that was just shown.
            return
        }

        // Reached only when tnplToggle or its enable layout is null.
        cartProductItem.tnplToggle?.tnplDisableLayout?.let { uDynamicLayoutVO ->
            bindPayLaterToggle(cartProductItem, uDynamicLayoutVO, (vhData.getViewDataBinding() as CartProductItemBinding).cartItemPayLaterDisableToggleContainer)
            (vhData.getViewDataBinding() as CartProductItemBinding).cartItemPayLaterEnableToggleContainer.setVisibility(View.GONE)
            return
        }

        (vhData.getViewDataBinding() as CartProductItemBinding).cartItemPayLaterEnableToggleContainer.setVisibility(View.GONE)
        (vhData.getViewDataBinding() as CartProductItemBinding).cartItemPayLaterDisableToggleContainer.setVisibility(View.GONE)
    }

    /**
     * Renders the layout into legoContainer and then makes the container visible; the caller must
     * hide the other container.
     */
    private fun bindPayLaterToggle(cartProductItem: CartProductItem, uDynamicLayoutVO: UDynamicLayoutVO, legoContainer: LegoContainerView) {
        // The listener can be null; toggle actions are then dropped without any error.
        val cartActionListener = vhData.getCartActionListener()
        val context = legoContainer.context

        val rdsExtensionServiceProvider = RdsCustomExtensionServiceProvider().apply {
            registerService(RDS_SERVICE_ACTION_HANDLE, object : ActionHandleService {
                // Actions of any other type are ignored, and the context argument is not used.
                override fun handleAction(context: Context?, actionVO: ActionVO) {
                    if (actionVO is PayLaterToggleActionVO) {
                        // cartProductItem is captured here, so a click reports the item of this
                        // bind call, not the row's current data.
                        cartActionListener?.onClickPayLaterToggle(actionVO, cartProductItem)
                    }
                }
            })
        }

        // Gets the shared Gson provider from the application-level Hilt entry point.
        val commonGsonProvider = EntryPointAccessors.fromApplication(
            context.applicationContext,
            CommonUiModuleEntryPoint::class.java
        ).getCommonGsonProvider()

        // Renders with the unified protocol, so the layout's actions reach the action-handle
        // service registered above.
        legoContainer.bind(
            uDynamicLayoutVO,
            DependenciesProviderImpl(
                commonGsonProvider,
                rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                protocol = Protocol.UNIFIED_PROTOCOL
            )
        )

        legoContainer.setVisibility(View.VISIBLE)
    }

}
