package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.QatcInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyQatcStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsQatcViewHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

/**
 * RDS QATC LEGO Data Binder.
 *
 * Stream sources:
 * - `bind(data, holder)` looks up metadata[metadataKey], extracts vendorItemId and
 *   passes the single-item cart state stream to the QATC view.
 * - `bindQuickAddToCart(data, view)` passes the general cart state stream to the QATC view.
 *
 * A click on the QATC view handles the item's action through the action handle service.
 */
class LegoRdsQatcDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<QatcDynamicViewItemVO, LegoRdsQatcViewHolder>() {

    override fun bindViewContent(data: QatcDynamicViewItemVO, viewHolder: LegoRdsQatcViewHolder) {
        bindQuickAddToCart(data, viewHolder.qatcView)
    }

    override fun bindItem(data: QatcDynamicViewItemVO, viewHolder: LegoRdsQatcViewHolder) {
        // Style overrides apply only under the unified protocol; otherwise innerParams is never
        // read or cast.
        if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            data.applyQatcStyle(viewHolder.innerParams as QatcInnerParamsVO)
        }
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        super.bind(data, viewHolder)
        val metadataKey = keyFetcher.getMetadataKey(data, viewHolder, dependenciesProvider)
        // If the metadata entry is missing, is not a map, or has no String vendorItemId, this
        // returns without touching the view's stream provider.
        val qatcData = data.metadata?.get(metadataKey) as? Map<*, *>
        val vendorItemId = qatcData?.get("vendorItemId") as? String ?: return
        // This is null when getSingleItemCartStateStream is not provided, and that null is then
        // passed to setFlowableProvider.
        val stream = dependenciesProvider.getSingleItemCartStateStream?.invoke(vendorItemId)
        (viewHolder.view as? QuickAddToCartGroupView)?.setFlowableProvider(stream)
    }

    /**
     * Binds the QATC component in the view.
     * @param data QATC vo
     * @param quickAddToCartGroupView view to bind
     */
    fun bindQuickAddToCart(data: QatcDynamicViewItemVO, quickAddToCartGroupView: QuickAddToCartGroupView) {
        if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            // Example: alpha 0.3 is kept, and -1 or a missing alpha gives 1f. Other protocols
            // leave the view's alpha unchanged.
            quickAddToCartGroupView.alpha = data.style?.alpha?.takeIf { it >= 0f } ?: 1f
        }

        bindLog(quickAddToCartGroupView, data.data?.logging)
        val onAddToCartClick = View.OnClickListener { view ->
            onAddToCartClick(data, this, quickAddToCartGroupView, view)
        }
        quickAddToCartGroupView.setFlowableProvider(dependenciesProvider.cartStateStream)
        ClickHookDispatcher.setOnClickListener(quickAddToCartGroupView, onAddToCartClick)
    }

    private fun onAddToCartClick(
        data: QatcDynamicViewItemVO,
        binder: LegoRdsQatcDataBinder,
        quickAddToCartGroupView: QuickAddToCartGroupView,
        view: View
    ) {
        // A click does nothing when the item has no action, or when the service provider or action
        // handle service is absent.
        data.data?.action?.let { action ->
            binder.dependenciesProvider.rdsExtensionServiceProvider
                ?.get(RDS_SERVICE_ACTION_HANDLE)
                ?.handleAction(quickAddToCartGroupView.getContext(), action)
        }
    }
}
