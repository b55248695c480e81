/*
 * Builds holders for product rows in a horizontal list, each holding the screen width read when it
 * is created. onBindPayload stores the item count, font-scale flag and maximum height of a
 * MixedProductGroupEntity in holder fields. bind reads whatever those fields last held, which is
 * 0, false and -1 before any group payload, and passes them with the product to Product3ARowView.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.Product3ARowView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.PreMeasurableViewHolder
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class Product3ARowListItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(Product3ARowView(parent.context), DeviceInfoUtil.getScreenSize(parent.context)[0])
    }

    inner class VH(cardView: Product3ARowView, private val screenWidth: Int) :
        PreMeasurableViewHolder<ProductBaseEntity>(cardView) {
        private val rowView: Product3ARowView = cardView
        private var itemCount: Int = 0
        private var fontScale: Boolean = false
        /**
         * -1 stands for no fixed row height.
         */
        private var maxHeight: Int = -1
        private val navigatorLazy: Lazy<ListItemEntityNavigator?> =
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)

        private fun getNavigator(): ListItemEntityNavigator? {
            return navigatorLazy.value
        }

        /**
         * Entities of any other type leave the values from an earlier call in place.
         */
        override fun onBindPayload(itemList: MutableList<Any?>, position: Int, payload: String?, entity: CommonListEntity?) {
            if (entity is MixedProductGroupEntity) {
                itemCount = entity.getEntityList().size
                fontScale = entity.isFontScale
                // A fixed row height only applies when the font is scaled.
                maxHeight = if (fontScale) {
                    // A missing state gives -1; for example, a group scaled with state 320 gives
                    // 320.
                    entity.getState(StateKey.PRODUCT_GROUP_MAX_HEIGHT) as Int? ?: -1
                } else {
                    -1
                }
            }
        }

        override fun bind(entity: ProductBaseEntity?) {
            entity?.let {
                rowView.bind(it, screenWidth, itemCount, maxHeight, fontScale)
                // Products that are not ProductVitaminEntity pass null here.
                rowView.bindSduiPricingUnit((it as? ProductVitaminEntity)?.getSduiPrice())
                // The listener is set again on each bind so it lands on the product just bound; if
                // no navigator is found, a click does nothing.
                ClickHookDispatcher.setOnClickListener(rowView) { _ -> getNavigator()?.landing(it, rowView) }
            }
        }
    }
}
