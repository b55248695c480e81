/*
 * Creates the row for a sub creative: it inflates the sub-creative-large layout against the parent
 * without attaching it, and hands the view to SubCreativeVH, which does the binding.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity

class BpaSubCreativeThumbBadgeVHFactory : CommonViewHolderFactory<CreativeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CreativeEntity> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.advertising_common_view_bpa_sub_creative_large, parent, false)
        return SubCreativeVH(itemView)
    }
}
