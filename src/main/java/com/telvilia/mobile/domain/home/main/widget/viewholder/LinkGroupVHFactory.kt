/*
 * Creates view holders that show a CommonListEntity in a CategoryListItemView. Binding skips a
 * null item. Otherwise it sets up the view from the entity, stores the entity on the view and then
 * applies its style, in that order.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryListItemView

class LinkGroupVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CategoryListItemView(parent.context))
    }

    class VH(private val categoryView: CategoryListItemView) : CommonViewHolder<CommonListEntity>(categoryView) {

        override fun bindItem(item: CommonListEntity?) {
            item?.run {
                categoryView.setUpView(this)
                categoryView.data = this
                categoryView.applyStyle(this)
            }
        }
    }
}
