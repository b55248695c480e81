/*
 * Builds list view holders that show a ProductBaseEntity in a CurationWideView. The factory reads
 * the screen size once, when a holder is created, and keeps its first value as screenWidth. Each
 * bind passes that width to the view together with the entity's DisplayItemData. The bottom badge
 * gets the injected tracking logger, and clicks go to the injected navigator.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.CurationWideView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class CurationWideItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(CurationWideView(parent.context), DeviceInfoUtil.getScreenSize(parent.context)[0])
    }

    private class VH(private val curationView: CurationWideView, private val screenWidth: Int) : CommonViewHolder<ProductBaseEntity>(curationView) {
        private val trackingLogger by lazyInject<TrackingLogger>()
        private val navigator by inject<ListItemEntityNavigator>()

        override fun bindItem(entity: ProductBaseEntity) {
            val displayItemData = DisplayItemData(entity)
            curationView.bind(entity, displayItemData, screenWidth)
            curationView.bindBottomBadge(displayItemData, trackingLogger)

            // Set again on each bind so the click refers to the current entity; because navigator
            // is nullable, a click does nothing when it is null.
            ClickHookDispatcher.setOnClickListener(curationView) { onItemClick(entity, it) }
        }

        private fun onItemClick(entity: ProductBaseEntity, v: View) {
            navigator?.landing(entity, curationView)
        }
    }
}
