/*
 * Builds the holder for the general horizontal section view. It binds any ListItemEntity and
 * passes on the event sender. When the item is a MixedProductGroupEntity, it also writes a log
 * line and reports an exception to the crash-reporting module, naming the item's dataType.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.application.viewtype.item.HorizontalItemGeneralSectionView
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.L

class LegacyHorizontalListVHFactory: CommonViewHolderFactory<ListItemEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        val view = HorizontalItemGeneralSectionView(parent.context)
        return VH(view)
    }

    inner class VH(private val sectionView: HorizontalItemGeneralSectionView): CommonViewHolder<ListItemEntity>(sectionView) {
        /**
         * The item is passed to setData even when it is null.
         */
        override fun onBindItem(item: ListItemEntity?) {
            sectionView.setData(item)
            sectionView.setViewEventSender(viewEventSender)
            // This check runs after binding, so a MixedProductGroupEntity is still shown before
            // the report is made. A report is sent on every such bind, not just the first.
            if (item is MixedProductGroupEntity) {
                L.log(LegacyHorizontalListVHFactory::class.java.simpleName, "${item.dataType}\" is not implemented ")
                ModuleManager.getModule(CommonModule.CRASHLYTICS).logException(Exception("Could not find view factory for ${item.dataType}"))
            }
        }
    }
}
