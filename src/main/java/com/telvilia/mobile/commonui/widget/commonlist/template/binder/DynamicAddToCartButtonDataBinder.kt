/*
 * Binds an add-to-cart button item to its holder. bindViewContent passes logging, data and a click
 * listener to the button view, sets alpha under the unified protocol and connects the cart state
 * stream. bindItem styles the item from the holder's inner params. Both click listeners are built
 * once per binder from the dependencies provider, and the action handler service listener takes
 * priority over the extension-provider one.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.lego.ContainerButtonInnerParamsVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicAddToCartButtonItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyAddToCartButtonStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.DynamicAddToCartButtonViewHolder
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

internal class DynamicAddToCartButtonDataBinder(
        dependenciesProvider: DependenciesProvider
) : LegoDataBinder<DynamicAddToCartButtonItemVO, DynamicAddToCartButtonViewHolder>() {

    override val dependenciesProvider = dependenciesProvider

    /**
     * Null when the provider has no action handler service; bindViewContent then falls back to the
     * other listener.
     */
    private val clickListener = dependenciesProvider.actionHandlerService?.let { actionHandlerService ->
        OnClickListener { view, actionVO -> handleActionForHandler(actionHandlerService, view, actionVO) }
    }

    /**
     * The action-handle service is looked up once, when the binder is created, and reused for
     * every click.
     */
    private val fallbackClickListener = dependenciesProvider.rdsExtensionServiceProvider?.let { provider ->
        val service = provider.get(RDS_SERVICE_ACTION_HANDLE)
        OnClickListener { view, actionVO -> handleActionForListener(service, view, actionVO) }
    }

    /**
     * Returns true only after a non-null action is passed to the service; a null action is
     * reported as not handled.
     */
    private fun handleActionForHandler(service: ActionHandleService, view: View, actionVO: ActionVO<*>?): Boolean {
        return if (actionVO != null) {
            service.handleAction(view.context, actionVO)
            true
        } else {
            false
        }
    }

    private fun handleActionForListener(service: ActionHandleService, view: View, actionVO: ActionVO<*>?): Boolean {
        return if (actionVO != null) {
            service.handleAction(view.context, actionVO)
            true
        } else {
            false
        }
    }

    override fun bindViewContent(data: DynamicAddToCartButtonItemVO, viewHolder: DynamicAddToCartButtonViewHolder) {
        val dynamicAddToCartButtonView = viewHolder.view
        // An item without data is left unbound, including its logging, listener, alpha and cart
        // stream.
        val addToCartButtonData = data.data ?: return
        bindLog(dynamicAddToCartButtonView, addToCartButtonData.logging)

        dynamicAddToCartButtonView.bind(addToCartButtonData, clickListener ?: fallbackClickListener)

        if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            // A missing style or a negative alpha gives 1f, so 0.5f stays 0.5f while -1f becomes
            // fully opaque.
            val dimension = data.style?.let { style -> style.alpha.takeIf { it >= 0f } } ?: 1f
            dynamicAddToCartButtonView.alpha = dimension
        }

        dynamicAddToCartButtonView.setFlowableProvider(dependenciesProvider.cartStateStream)
    }

    override fun bindItem(data: DynamicAddToCartButtonItemVO, viewHolder: DynamicAddToCartButtonViewHolder) {
        // The cast throws if the holder's inner params are not container button params.
        data.applyAddToCartButtonStyle(viewHolder.innerParams as ContainerButtonInnerParamsVO)
    }
}
