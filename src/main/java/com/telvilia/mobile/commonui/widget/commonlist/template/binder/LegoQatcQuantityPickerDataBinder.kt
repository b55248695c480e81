/*
 * Binds a quantity picker with add-to-cart for one product. bindViewContent feeds the payload, a
 * click listener and optional alpha to the view and links picker state changes to an optional
 * proxy. bind then looks up the vendorItemId under the component's metadata key and gives the view
 * a cart-state stream for that item. bindEvents resolves four events from the event map and wires
 * their actions and click logging. bindItem applies image styling using the holder's innerParams.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.widget.dynamicview.QatcQuantityPickerItemVO
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QatcQuantityPickerView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoQatcQuantityPickerViewHolder
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.util.trackClick

/**
 * Binder for [QatcQuantityPickerItemVO].
 *
 * Flow:
 * - data item → [QatcQuantityPickerView.bindData]
 * - event item → [QatcQuantityPickerView.setActions] and click logging
 * - component metadata vendorItemId → [QatcQuantityPickerView.setFlowableProvider] (cart-state stream)
 * - optional [QuantityPickerStateProxy] wiring via
 *   [QatcQuantityPickerView.setOnQuantityPickerStateListener]
 */
class LegoQatcQuantityPickerDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<QatcQuantityPickerItemVO, LegoQatcQuantityPickerViewHolder>() {

    /**
     * Built once per binder, and null when the provider has no action handler service.
     */
    private val actionClickListener: OnClickListener? = dependenciesProvider.actionHandlerService?.let { service ->
        OnClickListener { view, vo -> handleAction(service, view, vo) }
    }

    /**
     * Also built once, and null when no RDS extension service provider is present.
     */
    private val rdsActionClickListener: OnClickListener? = dependenciesProvider.rdsExtensionServiceProvider
        ?.let { provider ->
            val service: ActionHandleService = provider.get(RDS_SERVICE_ACTION_HANDLE)
            OnClickListener { view, vo -> handleRdsAction(service, view, vo) }
        }

    override fun bindViewContent(data: QatcQuantityPickerItemVO, viewHolder: LegoQatcQuantityPickerViewHolder) {
        val view = viewHolder.view
        data.data?.let { payloadVO ->
            bindLog(view, payloadVO.logging)
            // The direct action handler listener wins over the RDS one, and when both are null the
            // view receives null.
            view.bindData(payloadVO, actionClickListener ?: rdsActionClickListener)
            if (dependenciesProvider.protocol.isUnifiedProtocol()) {
                // A missing style or a negative alpha falls back to fully opaque, so -1 gives 1f
                // and 0.5 stays 0.5. Outside the unified protocol the view's alpha is not set
                // here.
                view.alpha = data.style?.let { style -> style.alpha.takeIf { it >= 0f } } ?: 1f
            }
            dependenciesProvider.quantityPickerStateProxy?.let { proxy ->
                // The result is not used here.
                proxy.isQuantityPickerEnabled()
                // Each picker state is mapped to a proxy call by handleQuantityPickerState.
                view.onQuantityPickerStateListener = { state ->
                    handleQuantityPickerState(proxy, state)
                }
            }
        }
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        super.bind(data, viewHolder)

        val key = keyFetcher.getMetadataKey(data, viewHolder, dependenciesProvider)
        // The metadata must hold a map under the key with a String vendorItemId. Any other shape
        // yields null, and no stream is set.
        val vendorItemId = (data.metadata?.get(key) as? Map<*, *>)?.get("vendorItemId") as? String
        vendorItemId?.let { vendorId ->
            val cartStateProvider = dependenciesProvider.getSingleItemCartStateStream?.invoke(vendorId)
            (viewHolder.view as? QatcQuantityPickerView)?.setFlowableProvider(cartStateProvider)
        }
    }

    override fun bindEvents(data: LegoData, viewHolder: LegoQatcQuantityPickerViewHolder) {
        // Without an event map the method returns before touching actions or logging, so whatever
        // the view already had is kept.
        val eventMap = data.eventMap ?: return
        val view = viewHolder.view

        // The click event key comes straight from keyFetcher. The other three events go through
        // the inner event's onClick expression.
        val onClick = lookupEvent(eventMap, keyFetcher.getOnClickEventKey(data, viewHolder, dependenciesProvider))
        val increase = resolveEvent(eventMap, viewHolder, data, "onIncreaseQtyEvent")
        val decrease = resolveEvent(eventMap, viewHolder, data, "onDecreaseQtyEvent")
        val removeFromCart = resolveEvent(eventMap, viewHolder, data, "onRemoveFromCartEvent")

        view.setActions(
            onClick?.action,
            increase?.action,
            decrease?.action,
            removeFromCart?.action
        )

        // Each view callback logs the matching event's clickLogging, and a missing event passes
        // null to trackClick.
        view.onClickLoggingListener = (object : QatcQuantityPickerView.OnClickLoggingListener {
            override fun onAddToCartClick() {
                trackClick(onClick?.clickLogging)
            }

            override fun onIncreaseClick() {
                trackClick(increase?.clickLogging)
            }

            override fun onDecreaseClick() {
                trackClick(decrease?.clickLogging)
            }

            override fun onRemoveClick() {
                trackClick(removeFromCart?.clickLogging)
            }
        })
    }

    override fun bindItem(data: QatcQuantityPickerItemVO, viewHolder: LegoQatcQuantityPickerViewHolder) {
        data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
    }

    private fun resolveEvent(
        map: Map<String, Any>,
        holder: LegoQatcQuantityPickerViewHolder,
        data: LegoData,
        eventName: String
    ): USingleEventVO? = holder.findInnerEvent(data, eventName)?.onClick?.let { lookupEvent(map, escapeExpressionText(it)) }

    private fun escapeExpressionText(text: String): String =
        dependenciesProvider.expressionHandler?.escapeExpression(text, dependenciesProvider.expressionContextProvider) ?: text

    /**
     * A null key, an absent entry or a value that is not a USingleEventVO all give null.
     */
    private fun lookupEvent(map: Map<String, Any>, key: String?): USingleEventVO? = map[key] as? USingleEventVO

    companion object {

        /**
         * Returns true only when vo is non-null and was passed to the service.
         */
        private fun handleAction(service: ActionHandleService, view: View, vo: ActionVO<*>?): Boolean =
            vo?.let { service.handleAction(view.context, vo); true } ?: false

        private fun handleRdsAction(service: ActionHandleService, view: View, vo: ActionVO<*>?): Boolean {
            return vo?.let { service.handleAction(view.context, vo); true } ?: false
        }

        /**
         * COLLAPSING asks the proxy to collapse with 200L, while a delete click or detach
         * collapses with 0L.
         */
        private fun handleQuantityPickerState(proxy: QuantityPickerStateProxy, state: QatcQuantityPickerView.QuantityPickerState) {
            when (state) {
                QatcQuantityPickerView.QuantityPickerState.EXPANDED -> proxy.onQuantityPickerExpanded()
                QatcQuantityPickerView.QuantityPickerState.COLLAPSING -> proxy.onQuantityPickerCollapsing(200L)
                QatcQuantityPickerView.QuantityPickerState.CLICK_DELETE_BTN,
                QatcQuantityPickerView.QuantityPickerState.DETACHED -> proxy.onQuantityPickerCollapsing(0L)
            }
        }
    }
}
