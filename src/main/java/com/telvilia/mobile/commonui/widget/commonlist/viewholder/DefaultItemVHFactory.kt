/*
 * Builds view holders that show ProductBaseEntity items in a DefaultView. createViewHolder wraps a
 * new DefaultView in the inner VH. onBindPayload stores the surrounding list, the position and the
 * layer key. bindEntity then passes six lazily resolved collaborators to the view, applies the
 * bottom-line style, binds the entity and sets a group label built from that stored state. The
 * label uses whatever onBindPayload stored last, which is an empty list, position 0 and a null key
 * if it has not yet been called.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.list.item.DefaultView
import com.telvilia.mobile.commonui.widget.list.item.buildGroupLabel

class DefaultItemVHFactory: CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        // Each holder gets its own DefaultView built from the parent's context, and it is not
        // added to the parent here. The casts in applyStyle and bindEntity rely on containerView
        // being this DefaultView.
        return with(DefaultView(parent.context)) {
            VH(this)
        }
    }

    inner class VH(private val containerView: ViewGroup): CommonViewHolder<ProductBaseEntity>(containerView) {

        // Each dependency is resolved lazily from this view holder's scoped module container
        private val lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator> by lazy {
            // The outer lazy delays createLazy until the property is first read, and the first
            // read happens in bindEntity.
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }
        private val lazyTrackingLogger: Lazy<TrackingLogger> by lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }
        private val lazyProductVitaminNavigator: Lazy<ProductVitaminNavigator> by lazy {
            createLazy(ProductVitaminNavigator::class, null, null, { findModuleContainer() }, null)
        }
        private val lazyProductVitaminProxy: Lazy<ProductVitaminProxy> by lazy {
            createLazy(ProductVitaminProxy::class, null, null, { findModuleContainer() }, null)
        }
        private val lazySamedayTagImpressionLogger: Lazy<SamedayTagImpressionLogger> by lazy {
            createLazy(SamedayTagImpressionLogger::class, null, null, { findModuleContainer() }, null)
        }
        private val lazySponsoredBadgeUIController: Lazy<SponsoredBadgeUIController> by lazy {
            createLazy(SponsoredBadgeUIController::class, null, null, { findModuleContainer() }, null)
        }

        /**
         * These defaults stay in effect until onBindPayload overwrites them.
         */
        private var itemList: List<CommonListEntity<Any?>?> = ArrayList()
        private var itemPosition = 0
        private var layerKey: String? = null

        private fun applyStyle(entity: ProductBaseEntity?) {
            // Only a ProductVitaminEntity with a resource supplies a style. Any other entity type,
            // or a null entity, passes null to setBottomLineHeight.
            val style: StyleVO? = (entity as? ProductVitaminEntity)?.resource?.style
            (containerView as DefaultView).setBottomLineHeight(style)
        }

        /**
         * The entity argument is ignored. Only the context needed for the group label is kept.
         */
        override fun onBindPayload(itemList: List<CommonListEntity<Any?>?>, itemPosition: Int, layerKey: String?, entity: CommonListEntity<Any?>?) {
            this.layerKey = layerKey
            this.itemList = itemList
            this.itemPosition = itemPosition
        }


        /**
         * The six setters run on every bind, but they pass the same Lazy instances each time, so
         * each collaborator is resolved at most once per holder.
         */
        override fun bindEntity(entity: ProductBaseEntity?) {
            with(containerView as DefaultView) {
                setLazyTrackingLogger(lazyTrackingLogger)
                setLazyListItemEntityNavigator(lazyListItemEntityNavigator)
                setLazyProductVitaminNavigator(lazyProductVitaminNavigator)
                setLazyProductVitaminProxy(lazyProductVitaminProxy)
                setLazySamedayTagImpressionLogger(lazySamedayTagImpressionLogger)
                setLazySponsoredBadgeUIController(lazySponsoredBadgeUIController)
                applyStyle(entity)
                // boundPosition comes from the base class, whereas the group label below uses the
                // itemPosition stored by onBindPayload.
                bindItem(entity, boundPosition)
                setItemGroup(buildGroupLabel(itemList, itemPosition, layerKey))
            }
        }
    }
}
