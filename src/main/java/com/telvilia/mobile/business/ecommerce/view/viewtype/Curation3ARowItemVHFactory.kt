/*
 * Builds and binds rows that show one product of a curated group in a Curation3ARowView. Each
 * holder reads the screen width once, when it is created. onBindPayload receives the enclosing
 * group and stores three values: the group size, whether the font scale is enlarged, and, only in
 * that case, a stored group max height. bindItem passes those values and the product to the view,
 * adds a discount badge and sets a click that lands on the product. If onBindPayload has not run,
 * bindItem uses the defaults 0, -1 and false.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.Curation3ARowView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.PreMeasurableViewHolder
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.getItemContext

class Curation3ARowItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val curationView = Curation3ARowView(parent.context)
        // Element 0 of the returned size is used as the width. A holder keeps this value for its
        // whole life.
        val screenWidth = DeviceInfoUtil.getScreenSize(parent.context)[0]
        return VH(curationView, screenWidth)
    }

    private class VH(private val curationView: Curation3ARowView, private val screenWidth: Int) :
        PreMeasurableViewHolder<ProductBaseEntity>(curationView) {
        private val lazyTrackingLogger: Lazy<TrackingLogger> by lazyInject<TrackingLogger>()
        private val navigator: ListItemEntityNavigator? by inject<ListItemEntityNavigator>()

        private var entityCount: Int = 0
        /**
         * -1 stands for no max height.
         */
        private var maxHeight: Int = -1
        private var largeFont = false

        override fun onBindPayload(itemList: List<*>, position: Int, payload: String?, entity: CommonListEntity?) {
            // Entities of any other type leave all three fields as they were.
            if (entity is MixedProductGroupEntity) {
                // This is the size of the whole group, not the position of this row.
                entityCount = entity.entityList.size
                // Example: with an enlarged font and a stored 320, maxHeight is 320. With a normal
                // font it is -1 even if 320 is stored. A missing state also gives -1.
                largeFont = FontScaleInfoProvider.isFontScaleEnlarged(getItemContext())
                // The stored group max height is only used while the font scale is enlarged
                maxHeight = if (largeFont) (entity.getState(StateKey.PRODUCT_GROUP_MAX_HEIGHT) as Int?) ?: -1 else -1
            }
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            if (entity != null) {
                curationView.bindItem(entity, screenWidth, entityCount, maxHeight, largeFont)
                curationView.showDiscountBottomBadge(DisplayItemData(entity), lazyTrackingLogger)
                // Each bind replaces the listener, so it captures the current entity. If injection
                // yields a null navigator, the click does nothing.
                ClickHookDispatcher.setOnClickListener(curationView) { navigator?.landing(entity, curationView) }
            }
        }
    }
}
