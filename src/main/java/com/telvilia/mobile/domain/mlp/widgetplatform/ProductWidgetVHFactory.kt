/*
 * Builds list view holders for product widget entities: the factory creates a ProductWidgetView
 * and wraps it in VH, which binds each entity to that view. On bind, VH logs an impression, then
 * gives the view two callbacks. One sends a tap to the navigator's landing, and the other adds the
 * product to the cart through the injected proxy. The navigator, logger and proxy are resolved
 * lazily for each holder.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

/**
 * ViewHolder factory for product widgets.
 */
class ProductWidgetVHFactory : CommonViewHolderFactory<ProductWidgetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductWidgetEntity> {
        val context = parent.context
        val view = ProductWidgetView(context)
        return VH(view)
    }

    /**
     * Keeps a typed reference to the same view that the base holder receives as its item view, so
     * bindEntity can call ProductWidgetView.bind without a cast.
     */
    inner class VH(private val productView: ProductWidgetView) : CommonViewHolder<ProductWidgetEntity>(productView) {

        /**
         * The call sites read .value with a safe call, so when no navigator or proxy value is
         * available, landing and add-to-cart do nothing.
         */
        private val navigator by lazyInject<CommonListEntityNavigator>()

        private val trackingLogger by lazyInject<TrackingLogger>()

        private val productProxy by lazyInject<ProductVitaminProxy>()

        private fun onLandingClick(vh: VH, entity: ProductWidgetEntity, view: View) {
            vh.navigator.value?.landing(entity.product, view)
        }

        /**
         * When the footer button carries an ActionVO, this returns false at once and adds nothing;
         * only without one does it add the entity's product, if present, and return true.
         */
        private fun handleAddToCart(entity: ProductWidgetEntity, vh: VH, view: View, vo: ActionVO?): Boolean {
            vo?.let {
                return false
            }
            entity.product?.let { vh.productProxy.value?.addToCart(it) }
            return true
        }

        override fun bindEntity(entity: ProductWidgetEntity?) {
            // A null entity leaves the view as it was last bound and logs no impression.
            entity?.let { it ->
                handleImpression(it)
                itemView.run {
                    // The impression is logged before the view is rebound, and both lambdas
                    // capture the entity passed to this call.
                    productView.bind(
                        entity = it,
                        clickListener = { view: View -> onLandingClick(this@VH, it, view) },
                        firstButtonListener = { view: View, actionVO: ActionVO? -> handleAddToCart(it, this@VH, view, actionVO) },
                        chronometer = chronometer,
                        recyclerViewListener = recyclerViewListener
                    )
                }
            }
        }

        /**
         * Hands the injected logger, the holder's item view and the entity to the shared
         * impression-marking helper.
         */
        private fun handleImpression(entity: ProductWidgetEntity) {
            val logger = trackingLogger.value
            ViewEventLogHelper.logImpressionMarking(logger, itemView, entity)
        }
    }
}
