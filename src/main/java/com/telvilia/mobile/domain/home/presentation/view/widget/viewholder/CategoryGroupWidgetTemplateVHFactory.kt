/*
 * Builds list rows for a WidgetTemplateEntity, each backed by a new
 * CategoryGroupWidgetTemplateView. The holder holds no state of its own and does no logging;
 * binding only passes each non-null entity to the view's own bindItem.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template.CategoryGroupWidgetTemplateView

class CategoryGroupWidgetTemplateVHFactory : CommonViewHolderFactory<WidgetTemplateEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<WidgetTemplateEntity> {
        return VH(CategoryGroupWidgetTemplateView(parent.context))
    }

    internal class VH(private val templateView: CategoryGroupWidgetTemplateView) : CommonViewHolder<WidgetTemplateEntity>(templateView) {

        /**
         * A null entity is ignored, and the view keeps its previous content.
         */
        override fun bindItem(entity: WidgetTemplateEntity?) {
            entity?.let {
                templateView.bindItem(it)
            }
        }
    }
}
