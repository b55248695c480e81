/*
 * Builds the view holder that renders a MixedProductGroupEntity in an InvalidWidgetSectionView. On
 * bind it adds a header view made by the holder's CommonHeaderViewFactory and passes on the
 * entity's invalidWidget.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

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
         * One header factory per holder, reused on every bind.
         */
        private val headerViewFactory = CommonHeaderViewFactory()

        override fun bindItem(entity: CommonListEntity?) {
            val view = itemView
            // Binding proceeds only when the item view is an InvalidWidgetSectionView, which
            // createViewHolder always makes. Entities of other types, or null, bind nothing.
            if (view !is InvalidWidgetSectionView) return

            (entity as? MixedProductGroupEntity)?.apply {
                // On each bind, a header view is created from the entity's header and added to the
                // section.
                view.addHeaderView(headerViewFactory.createdHeaderView(itemView.context, this.header, null))
                // A null invalidWidget leaves the section's widget unchanged.
                invalidWidget?.let { view.setInvalidWidget(it) }
            }
        }
    }
}
