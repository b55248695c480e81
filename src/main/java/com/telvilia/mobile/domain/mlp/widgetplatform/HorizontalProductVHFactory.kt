/*
 * Builds list view holders that show a product in a horizontal layout sized to full width and
 * content height. The factory wraps a new HorizontalProductView in HorizontalProductUnitVH. Each
 * bind logs an impression, lets the base ProductUnitVH bind the product, attaches an optional
 * footer, and sets a click that passes the entity to the injected navigator. A footer click logs
 * the click, then tries an add-to-cart action and then a scheme action, and reports whether either
 * one handled it.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitVH
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.extension.createFooterView
import com.telvilia.mobile.domain.mlp.extension.handleAddToCartAction
import com.telvilia.mobile.domain.mlp.extension.handleSchemeAction
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

class HorizontalProductVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        val productView = HorizontalProductView(context)
        productView.view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return HorizontalProductUnitVH(productView)
    }

    class HorizontalProductUnitVH(private val productView: HorizontalProductView) :
        ProductUnitVH(productView) {

        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazyInject()
        private val vitaminProxyLazy: Lazy<ProductVitaminProxy> by lazyInject()
        private val entityNavigatorLazy: Lazy<CommonListEntityNavigator> by lazyInject()

        override fun bindItem(entity: ProductBaseEntity?) {
            // The impression is logged before the base bind runs, using the entity as it arrives,
            // which may be null.
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, itemView, entity)
            super.bindItem(entity)
            // Only a ProductVitaminEntity can carry a footer, so any other entity type, or null,
            // leads to setFooterView receiving null.
            bindFooter(entity as? ProductVitaminEntity)
            // The lambda captures the entity from this bind.
            ClickHookDispatcher.setOnClickListener(itemView) {
                landEntity(entity = entity, view = itemView)
            }
        }

        private fun bindFooter(entity: ProductVitaminEntity?) {
            val headerVO: HeaderVO? = entity?.footer
            // A footer view is built only when the entity and its footer both exist.
            val footerView = if (entity != null && headerVO != null) {
                createFooterView(headerVO, itemView.context) { view, vo ->
                    handleFooterAction(entity = entity, view = view, vo = vo)
                }
            } else null

            productView.setFooterView(footerView, entity?.footer)
        }

        private fun handleFooterAction(entity: ProductVitaminEntity, view: View, vo: ActionVO?): Boolean {
            ViewEventLogHelper.logClickActionWithParams(trackingLoggerLazy.value, itemView, entity.footer?.moreLink?.loggingVO)
            // Add-to-cart is tried first, and the scheme action runs only if add-to-cart does not
            // handle vo. A null vo returns false, but the click has already been logged.
            if (vo != null && handleAddToCartAction(vo, itemView.context, entity, vitaminProxyLazy.value)) return true
            if (vo != null && handleSchemeAction(vo, itemView.context)) return true
            return false
        }

        /**
         * Passes the bound entity and the holder's root view to the navigator. The safe call skips
         * landing if the injected value is null.
         */
        private fun landEntity(entity: ProductBaseEntity?, view: View) {
            entityNavigatorLazy.value?.landing(entity, itemView)
        }
    }
}
