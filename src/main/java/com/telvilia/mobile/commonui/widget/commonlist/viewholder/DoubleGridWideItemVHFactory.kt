/*
 * Shows a ProductBaseEntity as a list row backed by a DoubleGridWideView. The factory creates the
 * view from the parent's context and wraps it in VH. On each bind, VH first hands the view four
 * injected helpers and then binds the entity, so the view already holds its collaborators when it
 * renders.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.list.item.DoubleGridWideView

class DoubleGridWideItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(
            DoubleGridWideView(
                context = parent.context
            )
        )
    }

    /**
     * Being an inner class, each VH keeps a reference to the factory instance that created it.
     */
    inner class VH(
        private val containerView: ViewGroup
    ) : CommonViewHolder<ProductBaseEntity>(containerView) {
        /**
         * The four helpers are property delegates through lazyInject, one per holder.
         */
        private val trackingLogger by lazyInject<TrackingLogger>()
        private val listItemEntityNavigator by lazyInject<ListItemEntityNavigator>()
        private val sponsoredBadgeUIController by lazyInject<SponsoredBadgeUIController>()
        private val productVitaminNavigator by lazyInject<ProductVitaminNavigator>()

        /**
         * The helpers are passed again on every bind, not once at creation, so a recycled holder
         * re-supplies the same instances.
         */
        override fun bind(entity: ProductBaseEntity?) {
            (containerView as DoubleGridWideView).apply {
                setLazyTrackingLogger(trackingLogger)
                setLazyListItemEntityNavigator(listItemEntityNavigator)
                setLazySponsoredBadgeUIController(sponsoredBadgeUIController)
                setLazyProductVitaminNavigator(productVitaminNavigator)

                // A null entity is passed through unchanged, and the view decides how to handle
                // it.
                bindEntity(entity)
            }
        }
    }
}
