/*
 * Lets the common list show option tables: each holder wraps a new LandingOptionListView, and
 * binding passes the entity's inner DTO to setData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.dto.OptionListEntity

class LandingTableOptionListVHFactory : CommonViewHolderFactory<OptionListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<OptionListEntity> {
        val optionListView = LandingOptionListView(parent.context)
        return VH(optionListView)
    }

    private class VH(private val optionListView: LandingOptionListView) :
        CommonViewHolder<OptionListEntity>(optionListView) {
        override fun bindItem(entity: OptionListEntity?) {
            // If either the entity or its inner DTO is null, setData gets null and the view is
            // hidden.
            optionListView.setData(entity?.entity)
        }
    }
}
