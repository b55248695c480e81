/*
 * Creates the row for a main creative: it inflates the main-creative-e layout against the parent
 * without attaching it, and hands the view to MainCreativeVH, which does the binding.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity

class BpaMainCreativeEVHFactory : CommonViewHolderFactory<CreativeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CreativeEntity> {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.advertising_common_view_bpa_main_creative_e, parent, false)

        return MainCreativeVH(itemView)
    }
}
