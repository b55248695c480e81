/*
 * Builds the holder for an invalid-widget section. On bind, it adds a header view made by
 * CommonHeaderViewFactory and, if present, binds the entity's invalid widget with the holder's
 * event sender.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.InvalidWidgetSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class InvalidWidgetSectionVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(InvalidWidgetSectionView(parent.context))
    }

    private class VH(itemView: View) : CommonViewHolder<CommonListEntity>(itemView) {

        /**
         * One header factory is created per holder and reused for every bind.
         */
        private val headerViewFactory: CommonHeaderViewFactory

        init {
            headerViewFactory = CommonHeaderViewFactory()
        }

        /**
         * Binding returns early if the item view is not an InvalidWidgetSectionView, and items
         * that are not MixedProductGroupEntity leave the view unchanged.
         */
        override fun onBindItem(item: CommonListEntity?) {
            val sectionView = itemView as? InvalidWidgetSectionView ?: return

            if (item is MixedProductGroupEntity) {
                // A new header view is created and added each time this holder binds.
                sectionView.addHeaderView(headerViewFactory.createHeaderView(itemView.context, item.header, null))

                // When invalidWidget is null, only the header is added.
                item.invalidWidget?.let { invalidWidget ->
                    (itemView as InvalidWidgetSectionView).bindInvalidWidget(invalidWidget, viewEventSender)
                }
            }
        }
    }
}
