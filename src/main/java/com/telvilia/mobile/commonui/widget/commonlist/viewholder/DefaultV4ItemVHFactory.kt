/*
 * Builds list view holders that show a product entity in a DefaultViewV4. The factory creates the
 * view from the parent's context, and each holder feeds that view six lazily resolved handler
 * dependencies. onBindPayload records the surrounding list, position and section key. bindEntity
 * later applies the style spacer, the handlers, the item and a group label built from that record.
 * onBindPayload must therefore run before bindEntity for the label to match the current item.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.list.item.DefaultViewV4
import com.telvilia.mobile.commonui.widget.list.item.buildGroupLabel

class DefaultV4ItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        // The holder always wraps a DefaultViewV4, which is what lets VH cast containerView
        // without checking.
        return VH(DefaultViewV4(parent.context))
    }

    inner class VH(private val containerView: ViewGroup) : CommonViewHolder<ProductBaseEntity>(containerView) {
      // Each dependency is resolved lazily from the module container this view holder belongs to.
      private val trackingLogger: Lazy<TrackingLogger> by lazy {
        // The view receives this Lazy handle rather than a resolved instance, so resolving the
        // container dependency is left to the view.
        createLazy(TrackingLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
      }
      private val samedayTagImpressionLogger: Lazy<SamedayTagImpressionLogger> by lazy {
        createLazy(SamedayTagImpressionLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
      }
      private val listItemEntityNavigator: Lazy<ListItemEntityNavigator> by lazy {
        createLazy(ListItemEntityNavigator::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
      }
      private val productVitaminProxy: Lazy<ProductVitaminProxy> by lazy {
        createLazy(ProductVitaminProxy::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
      }
      private val productVitaminNavigator: Lazy<ProductVitaminNavigator> by lazy {
        createLazy(ProductVitaminNavigator::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
      }
      private val sponsoredBadgeUIController: Lazy<SponsoredBadgeUIController> by lazy {
        createLazy(SponsoredBadgeUIController::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
      }

        /**
         * Until onBindPayload runs, the key is null, the position is 0 and the list is empty, and
         * the group label is built from these defaults.
         */
        private var sectionKey: String? = null
        private var itemPosition = 0
        private var itemList: List<*> = ArrayList<Any>()

        private fun bindStyle(entity: ProductBaseEntity) {
          // Any entity that is not a ProductVitaminEntity, or that has no resource, yields a null
          // style, which is still passed to setSpacerHeight.
          val vo = (entity as? ProductVitaminEntity)?.resource?.style
          (containerView as DefaultViewV4).setSpacerHeight(vo)
        }

        override fun onBindPayload(itemList: List<*>, position: Int, key: String?, entity: CommonListEntity?) {
            // These values are only stored here, and bindEntity reads them later to build the
            // group label.
            sectionKey = key
            this.itemList = itemList
            itemPosition = position
        }

        override fun bindEntity(entity: ProductBaseEntity) {
          val v = containerView as DefaultViewV4
          bindStyle(entity)
          // The handler handles are set before bindItem, so the view already holds them when the
          // item is bound.
          v.setLazyTrackingLogger(trackingLogger)
          v.setLazySamedayTagImpressionLogger(samedayTagImpressionLogger)
          v.setLazyListItemEntityNavigator(listItemEntityNavigator)
          v.setLazyProductVitaminProxy(productVitaminProxy)
          v.setLazyProductVitaminNavigator(productVitaminNavigator)
          v.setLazySponsoredBadgeUIController(sponsoredBadgeUIController)
          v.bindItem(entity, boundPosition, chronometer)
          // The label is derived from the stored list, position and section key rather than from
          // the entity itself.
          v.setItemGroup(buildGroupLabel(itemList, itemPosition, sectionKey))
        }
    }
}
