/*
 * Supplies view holders for a category list item view, handing the bound entity to the view's
 * set-up, data and style steps in turn.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.CategoryListItemView

class LinkGroupVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CategoryListItemView(parent.context))
    }

    class VH(
        private val categoryView: CategoryListItemView
    ): CommonViewHolder<CommonListEntity>(categoryView) {

        /**
         * A null entity leaves the view untouched, so it keeps whatever was bound before;
         * otherwise set-up, data and style each get the same entity in that order.
         */
        override fun bindItem(entity: CommonListEntity?) {
            entity?.run {
                categoryView.setUpView(this)
                categoryView.setData(this)
                categoryView.applyStyle(this)
            }
        }
    }
}
