/*
 * Builds view holders for LinkGroupEntity rows by inflating the sub-category layer group layout
 * and wrapping the view in SubCategoryLayerGroupVH.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.brandshop.R

class SubCategoryLayerGroupVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val layoutId: Int = R.layout.brandshop_view_sub_category_layer_group
        // The parent supplies the layout params, and attachToRoot false leaves attaching the view
        // to the caller.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return SubCategoryLayerGroupVH(view)
    }
}
