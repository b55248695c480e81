/*
 * Builds list view holders that show a ProductBaseEntity in a CurationView. Each createViewHolder
 * call wraps a new CurationView in a holder. The holder binds each entity by passing its
 * DisplayItemData, the injected logger and the proxies to the view, and it sends clicks to the
 * injected navigator. A layout-change listener, set once per holder, makes the item taller when
 * the view's bottomView would fall outside it, then asks the RecyclerView to lay out again.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.CurationView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class CurationItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(CurationView(parent.context))
    }

    /**
     * Keeps one CurationView for its whole life, but bindItem may run many times on it with
     * different entities, so each bind sets the view's logger, proxies, content and click listener
     * again.
     */
    private class VH(private val curationView: CurationView) : CommonViewHolder<ProductBaseEntity>(curationView) {

        private val navigator by inject<ListItemEntityNavigator>()
        private val trackingLogger by lazyInject<TrackingLogger>()
        private val imageLoadRequesterProxy by lazyInject<InjectedImageLoadRequesterProxy>()
        private val productVitaminProxy by lazyInject<ProductVitaminProxy>()

        init {
            // Grow the item so that the bottom view is not clipped
            curationView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // bottomView.bottom is measured from curationView's top edge, so it is the
                    // height needed to show bottomView whole. For example, a 300px-tall item whose
                    // bottomView ends at 340px gets a height of 340. On the next layout the check
                    // fails, so the resize does not repeat unless bottomView moves.
                    if (bottom - top < curationView.bottomView.bottom) {
                        v.layoutParams.height = curationView.bottomView.bottom
                        curationView.notifyRecyclerViewChanged()
                    }
                }
            })
        }

        override fun bindItem(entity: ProductBaseEntity) {
            val displayItemData = DisplayItemData(entity)

            curationView.setLazyTrackingLogger(trackingLogger)
            curationView.setLazyProductVitaminProxy(productVitaminProxy)
            curationView.bindItem(entity, displayItemData, imageLoadRequesterProxy)
            curationView.bindBottomBadge(displayItemData, trackingLogger)
            // Only ProductVitaminEntity is read for sduiPrice and displayItemVO. For any other
            // entity type the safe cast yields null, and null is passed to both this setter and
            // setThumbnailSize.
            curationView.applyWidgetLayout((entity as? ProductVitaminEntity)?.sduiPrice)
            curationView.setThumbnailSize((entity as? ProductVitaminEntity)?.displayItemVO?.thumbnailWidget)
            curationView.setQuickAddToCartButton(entity)

            // The listener is set again on every bind so that the lambda captures the entity shown
            // now, not one from an earlier bind.
            ClickHookDispatcher.setOnClickListener(curationView) { onItemClick(entity, it) }
        }

        private fun onItemClick(entity: ProductBaseEntity, view: View) {
            // navigator is nullable; when it is null, a click does nothing.
            navigator?.landing(entity, curationView)
        }

    }
}
